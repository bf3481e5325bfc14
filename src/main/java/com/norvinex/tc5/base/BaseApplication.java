/*
 * Starts the process-wide services once per process. It publishes itself as a static instance,
 * sets the base URL, installs the crash handler and starts log upload, mirrors connectivity
 * broadcasts into AppConfig and creates the update notification channel. It also caches the
 * signed-in user, loaded from the local database by an id kept in preferences.
 */
package com.norvinex.tc5.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.norvinex.tc5.AppConfig;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.crash.CrashHandler;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.gen.StorageUserDao;
import com.norvinex.tc5.receiver.NetStateChangeReceiver;
import com.norvinex.tc5.service.UploadCrashLogService;
import com.norvinex.tc5.utils.PreferenceUtils;

public class BaseApplication extends Application {

    /**
     * Set in attachBaseContext, earlier than onCreate, so code that runs during startup can
     * already reach it.
     */
    private static BaseApplication instance;
    private StorageUser user;

    public static BaseApplication getAppContext() {
        return instance;
    }

    public static String getFileProviderName() {
        return "com.norvinex.tc5.fileprovider";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Overwrites the value Constant may have computed at class load, which is null if that
        // happened before the instance was set.
        Constant.BASE_URL = getString(R.string.base_url);
        CrashHandler.getInstance().init(this);
        // Uploads the logs that an earlier crash left.
        startService(new Intent(this, UploadCrashLogService.class));
        NetStateChangeReceiver receiver = new NetStateChangeReceiver();
        receiver.setNetChangeListener(new NetStateChangeReceiver.NetChangeListener() {
            @Override
            public void onChanged(String connectType, boolean isNetAvailable) {
                AppConfig.getAppConfig().netType = connectType;
                AppConfig.getAppConfig().isNetworkAvilable = isNetAvailable;
            }
        });
        // Registering in code is what lets this connectivity broadcast still arrive on newer
        // Android, where receivers declared in the manifest no longer get it.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Notification channels exist only from Android 8.0; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // UpdateService posts its progress and install notifications on this channel
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("12345", "应用更新", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    private StorageUserDao userDao() {
        return GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession().getStorageUserDao();
    }

    /**
     * The signed-in user: the StorageUser row whose id is in preference sxb_u2, while sxb_u3 (signed in)
     * is true; else null.
     */
    public StorageUser getUser_2() {
        // The signed-in flag is checked on every call, so after sign-out this returns null even
        // while a cached user remains.
        if (!(Boolean) PreferenceUtils.get("sxb_u3", false)) {
            return null;
        }
        if (user == null) {
            // Loaded once and then cached; if no row matches the id (the default is -1), the
            // result is null and the load is tried again on the next call.
            user = userDao().load((Long) PreferenceUtils.get("sxb_u2", -1L));
        }
        return user;
    }

    /** Keeps the given user as the signed-in one and saves it; null forgets it. */
    public void updateUser(StorageUser user) {
        this.user = user;
        if (user != null) {
            userDao().insertOrReplace(user);
        }
    }
}
