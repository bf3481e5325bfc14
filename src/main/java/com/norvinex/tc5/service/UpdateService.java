/*
 * Downloads an app package in the background and then offers it for installation. onStartCommand
 * reads the URL, folder, showProgress flag and AppVersionResp from the intent and calls
 * downloadPackage, whose OkHttpManager callback drives the rest: progress updates a notification,
 * an error clears it and stops the service, and success stores the version in the database and
 * either launches the installer or posts a notification that launches it. isOnRunning, shared by
 * the callback and onStartCommand, keeps a second download from starting.
 */
package com.norvinex.tc5.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.resp.AppVersionResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends Service {

    Notification.Builder mBuilder;
    NotificationManager mNotiManager;
    /**
     * Chooses between a progress notification followed by a direct installer launch, and a silent
     * download that ends in a tap-to-install notification.
     */
    private boolean showProgress;
    private File response;
    /**
     * Set after the first progress notification so the builder is created once and afterwards only
     * updated.
     */
    private boolean isFirst;
    private boolean isOnRunning;
    private OkHttpManager manager;
    private AppVersionResp version;
    /**
     * Last percentage shown; updates are skipped while the integer percent is unchanged.
     */
    private int oldProg = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = OkHttpManager.getInstance();
        mNotiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // isOnRunning is set by the first progress callback, so only starts after that point are
        // ignored.
        if (intent != null && !isOnRunning) {
            String url = intent.getStringExtra("download_url");
            String path = intent.getStringExtra("filepath");
            showProgress = intent.getBooleanExtra("showProgress", false);
            version = (AppVersionResp) intent.getSerializableExtra("version");
            // Without both a URL and a target folder nothing is downloaded.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
                downloadPackage(url, path);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadPackage(String url, String path) {
        // The package is saved in the given folder under the app's name string.
        String name = path + "/" + getResources().getString(R.string.app_name);

        manager.download(url, name, new OkHttpManager.ResultCallback<File>() {
            @Override
            public void onDownloadProgress(long soFarBytes, long totle, boolean isDone) {
                isOnRunning = true;
                if (showProgress) {
                    // 显示进度
                    float p = 100.0f / totle;
                    if (isDone) {
                        mNotiManager.cancelAll();
                    } else {

                        int prog = (int) (p * soFarBytes);
                        if (oldProg != prog) {
                            showProgressInNotify(prog);
                            oldProg = prog;
                        }
                    }

                }
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                isOnRunning = false;
                if (showProgress && mNotiManager != null) {
                    mNotiManager.cancelAll();
                }
                stopSelf();
            }

            @Override
            public void onSuccess(File response) {
                isOnRunning = false;
                UpdateService.this.response = response;
                if (version != null) {
                    version.setStorePath(response.getAbsolutePath());
                    // The version, now carrying the local file path, is inserted into the database
                    // and its generated row id is kept in preferences under sxb_version_id.
                    long id = GreenDaoManager.getInstance(getApplicationContext(), "sxb_db_normal").getDaoSession().getAppVersionRespDao().insert(version);
                    PreferenceUtils.put("sxb_version_id", id);
                }

                Intent intent = configIntent(response);

                if (showProgress) {
                    //在页面中提示用户安装
                    if (mNotiManager != null) {
                        mNotiManager.cancelAll();
                    }
                    // From Android O the app must be allowed to request package installs; without
                    // that, an rx_setting event asks the UI to send the user to settings, and the
                    // service is not stopped here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        if (getPackageManager().canRequestPackageInstalls()) {
                            startActivity(intent);
                            stopSelf();
                        } else {
                            //弹出对话框，让用户去设置
                            EventBus.getDefault().post(new EvenBusBean("rx_setting", new byte[0]));
                        }
                    } else {
                        startActivity(intent);
                        stopSelf();
                    }

                } else {
                    //在通知栏中提示用户安装
                    mBuilder = new Notification.Builder(getApplicationContext());
                    // This notification uses id 1, apart from the progress notification's id 0,
                    // opens the installer when tapped and is removed on tap.
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setContentTitle("希律法考有新版本，点击安装");
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    PendingIntent pd = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                    mBuilder.setContentIntent(pd);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mBuilder.setChannelId("12345");
                    }
                    mNotiManager.notify(1, mBuilder.build());
                }
            }
        });
    }

    private Intent configIntent(File file) {
        //跳转到安装
        Intent intent = new Intent();
        // NEW_TASK is needed because the installer is started from a service, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        // From Android N a file URI handed to another app throws FileUriExposedException, so the
        // package is shared as a FileProvider content URI with a temporary read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), BaseApplication.getFileProviderName(), file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;

    }

    /**
     * Builds the ongoing progress notification on first use, then sets its text and bar to prog
     * out of 100 and reposts it under id 0.
     */
    private void showProgressInNotify(int prog) {
        if (!isFirst) {
            mBuilder = new Notification.Builder(getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId("12345");
            }
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle("版本更新");
            mBuilder.setTicker("正在下载最新版本");
            mBuilder.setOngoing(true);
            isFirst = true;
        }
        mBuilder.setContentText("下载进度: " + String.valueOf(prog) + "%");
        mBuilder.setProgress(100, prog, false);
        mNotiManager.notify(0, mBuilder.build());
    }
}
