/*
 * Process-wide handler for uncaught exceptions. Once init registers it, a crash gathers device and
 * app details and writes them with the stack trace to a log file. It then records that file in the
 * local database as not yet uploaded, starts the upload service and ends the process. getInstance
 * hands out one shared instance, so the info map and date formatter are shared state, refilled on
 * every crash. init must run before any crash, because the log path and the service start both use
 * its Context.
 */
package com.norvinex.tc5.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.norvinex.tc5.AppConfig;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.CrashBean;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.ApiDecoder;
import com.norvinex.tc5.service.UploadCrashLogService;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler
    {
        private Thread.UncaughtExceptionHandler defaultHandler;
        //CrashHandler实例
        private static CrashHandler instance;
        private Context mContext;
        //用来存储设备信息和异常信息
        private Map<String, String> infos = new HashMap<String, String>();
        //用于格式化日期,做为日志文件名的一部分
        private SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        /**
         * 保证只有一个实例
         */
        private CrashHandler()
            {
            }
        /**
         * Double-checked locking: the lock is taken only while no instance exists, and the second
         * null test stops two threads that both saw null from creating two instances.
         */
        public static CrashHandler getInstance()
            {
                if (instance == null)
                    {
                        synchronized (CrashHandler.class)
                            {
                                if (instance == null)
                                    {
                                        instance = new CrashHandler();
                                    }
                            }
                        return instance;
                    }
                return instance;
            }
        /**
         * 初始化
         */
        public void init(Context ctx)
            {
                // From here on, every thread without its own handler sends uncaught exceptions to
                // uncaughtException below.
                Thread.setDefaultUncaughtExceptionHandler(this);
                mContext = ctx;
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
        @Override
        public void uncaughtException(Thread thread, Throwable ex)
            {
                MobclickAgent.onKillProcess(BaseApplication.getAppContext());
                // Only a null throwable goes to the stored handler; any real exception takes the
                // log-and-exit path.
                if (!isHandler(ex))
                    {
                        defaultHandler.uncaughtException(thread, ex);
                    }
                else
                    {
                        collectDeviceInfo(mContext);
                        handleException(ex);
                    }
            }
        private void handleException(final Throwable ex)
            {
                // A null or empty path means the log could not be written. Then no record is saved
                // and no upload is started, but the process is still killed below.
                String path = saveCrashInfo2File(ex);
                if (!TextUtils.isEmpty(path))
                    {
                        saveRecord(path);
                        Intent intent = new Intent(mContext, UploadCrashLogService.class);
                        mContext.startService(intent);
                    }
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        private void saveRecord(String path)
            {
                CrashBean crashBean = new CrashBean();
                crashBean.setCrash_time(System.currentTimeMillis());
                crashBean.setIsUploaded(0);
                crashBean.setLogFilePath(path);
                // GreenDaoManager keeps one instance for the last-used name. Asking for this name
                // replaces the shared manager if a different database was the last one opened.
                GreenDaoManager.getInstance(BaseApplication.getAppContext(),"sxb_db_normal")
                        .getDaoSession()
                        .getCrashBeanDao()
                        .insert(crashBean);
            }
        private boolean isHandler(Throwable ex)
            {
                if (ex == null)
                    {
                        return false;
                    }
                return true;
            }
        public void collectDeviceInfo(Context ctx)
            {
                infos.clear();
                // Reads every field declared on Build by reflection. A field that cannot be read
                // or holds null throws inside the loop and is skipped, so the map holds only the
                // readable ones.
                Field[] fields = Build.class.getDeclaredFields();
                for (Field field : fields)
                    {
                        try
                            {
                                field.setAccessible(true);
                                infos.put(field.getName(), field.get(null).toString());
                            }
                        catch (Exception e)
                            {
                            }
                    }
                infos.put("NetAvailabel", "network " + (AppConfig.getAppConfig().isNetworkAvilable?"avilable":"unavilable" ));
                infos.put("NetType", AppConfig.getAppConfig().netType);
                // Turns the SDK number into a label; for example, 23 gives "Android-6.0->code 23".
                infos.put("Android Platform", ApiDecoder.getVersionName(Build.VERSION.SDK_INT));
                // -1 is what gets logged when no user id or app version is stored.
                infos.put("UserId", String.valueOf(PreferenceUtils.get("sxb_urs2",-1L)));
                infos.put("AppVersion", "App Version->" + PreferenceUtils.get("sxb_version", -1));

            }
        private String saveCrashInfo2File(Throwable ex)
            {
                StringBuffer sb = new StringBuffer();
                sb.append("Device Info: \n");
                for (Map.Entry<String, String> entry : infos.entrySet())
                    {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        sb.append(key + ":  " + value + "\n");
                    }
                sb.append("\nError Info: \n");
                Writer writer = new StringWriter();
                PrintWriter pw = new PrintWriter(writer);
                // The full trace is printed first, then each nested cause is printed again in turn
                // until getCause returns null.
                ex.printStackTrace(pw);
                Throwable cause = ex.getCause();
                while (cause != null)
                    {
                        cause.printStackTrace(pw);
                        cause = cause.getCause();
                    }
                pw.close();
                sb.append(writer.toString());
                try
                    {
                        // The name is the local time in the yyyy_MM_dd_HH_mm_ss pattern, an
                        // underscore, the epoch milliseconds and .log. The milliseconds part keeps
                        // two crashes in the same second apart.
                        String fileName = "/" + formatter.format(new Date()) + "_" + System.currentTimeMillis() + ".log";
                        String basePath = FileUtils.createPathBasedOnApp(mContext, "/log");
                        try (FileOutputStream fos = new FileOutputStream(basePath + fileName))
                            {
                                fos.write(sb.toString().getBytes());
                            }
                        return basePath + fileName;
                    }
                catch (Exception e)
                    {
                        e.printStackTrace();
                        // Any failure while building the path or writing returns null, and
                        // handleException then skips the record and the upload.
                        return null;
                    }
            }
    }
