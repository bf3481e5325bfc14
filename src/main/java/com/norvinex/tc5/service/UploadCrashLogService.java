/*
 * Uploads crash logs not yet marked uploaded, one at a time. onStartCommand loads the pending
 * CrashBean rows and starts at the last one; each finished upload calls nextUploadTask, which
 * moves totle down one index and uploads again until the list is used up, then stops the service.
 * isOnUploading keeps a new start from reloading the queue mid-run.
 */
package com.norvinex.tc5.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.CrashBean;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.ApiDecoder;
import com.norvinex.tc5.gen.CrashBeanDao;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadCrashLogService extends Service {

    private OkHttpManager manager;
    private Map<String, String> header;
    String url;

    /**
     * Index of the entry being uploaded; counts down from size minus one to zero.
     */
    int totle;
    boolean isOnUploading;

    List<CrashBean> uploadQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = OkHttpManager.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogManager.e("进来了service");
        if (!isOnUploading) {
            uploadQueue = GreenDaoManager
                    .getInstance(getApplicationContext(), "sxb_db_normal")
                    .getDaoSession().getCrashBeanDao().queryBuilder()
                    .where(CrashBeanDao.Properties.IsUploaded.eq(0)).list();

            if (uploadQueue != null && uploadQueue.size() > 0) {
                isOnUploading = true;
                // With three pending logs, uploads go index 2, then 1, then 0; the next decrement
                // gives -1 and ends the run.
                totle = uploadQueue.size() - 1;
                upload(uploadQueue.get(totle));
            } else {
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void upload(final CrashBean cb) {
        if (TextUtils.isEmpty(url)) {
            url = Constant.BASE_URL + "user/Com_AppUploadLog.aspx";
        }

        final File f = new File(cb.getLogFilePath());
        // A row whose log file is gone is skipped without changing its flag.
        if (f.exists()) {
            createHeader();

            manager.upload(url, cb.getLogFilePath(), "crashlog", false, header, new OkHttpManager.ResultCallback<String>() {
                @Override
                public void onError(String msg, String code, Exception e) {
                    // Any failure ends the whole run; the remaining rows keep IsUploaded 0 and are
                    // picked up on the next start.
                    totle = 0;
                    isOnUploading = false;
                    stopSelf();
                }

                @Override
                public void onSuccess(String response) {
                    // On success the local file is deleted and the row marked uploaded, so later
                    // queries leave it out.
                    f.delete();
                    cb.setIsUploaded(1);
                    GreenDaoManager.getInstance(getApplicationContext(), "sxb_db_normal").getDaoSession().getCrashBeanDao().update(cb);
                    nextUploadTask();
                }
            });
        } else {
            nextUploadTask();
        }
    }

    /**
     * Headers are built once and reused for the service's lifetime, including the stored user id,
     * or -1 if none is saved.
     */
    private void createHeader() {
        if (header == null) {
            header = new HashMap<>();
            header.put("client", "sxb");
            header.put("Brand", Build.BRAND);
            header.put("DeviceModel", Build.MODEL);
            header.put("ApiCode", ApiDecoder.getVersionName(Build.VERSION.SDK_INT));
            header.put("userid", String.valueOf(PreferenceUtils.get("sxb_urs2", -1L)));
        }
    }

    private void nextUploadTask() {
        --totle;
        if (totle < 0) {
            totle = 0;
            isOnUploading = false;
            stopSelf();
        } else {
            upload(uploadQueue.get(totle));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
