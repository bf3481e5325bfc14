/*
 * Starts UpdateService through Robolectric with an intent naming the download URL, target folder,
 * progress flag and an empty AppVersionResp, then checks what follows the download. The apk is
 * saved under the app's name in the external "update" folder. Its path is stored in the version
 * row whose id is kept in preference sxb_version_id. Without install permission the service posts
 * "rx_setting" and starts nothing. With permission, shown mode opens the installer through a
 * content URI, and background mode posts notification 1 that opens the same URI. A connection cut
 * short leaves no notification.
 */
package com.norvinex.tc5.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.resp.AppVersionResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class UpdateServiceTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EvenBusBean bean) {
        events.add(bean.getTag());
    }

    private ServiceController<UpdateService> download(boolean showProgress) {
        return download(server.base + "download/tc5.apk", showProgress);
    }

    private ServiceController<UpdateService> download(String url, boolean showProgress) {
        Intent intent = new Intent(app, UpdateService.class)
                .putExtra("download_url", url)
                .putExtra("filepath", app.getExternalFilesDir("update").getPath())
                .putExtra("showProgress", showProgress)
                .putExtra("version", new AppVersionResp());
        // create() then startCommand(0, 1) runs onCreate and onStartCommand in the order the
        // system would, with start id 1.
        return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
    }

    private File apk() {
        return new File(app.getExternalFilesDir("update"), app.getString(R.string.app_name));
    }

    private AppVersionResp storedVersion() {
        // The Long default matters: get returns the stored value only when it has the default's
        // type. A missing id gives -1, which loads no row.
        long id = (Long) PreferenceUtils.get("sxb_version_id", -1L);
        return GreenDaoManager.getInstance(app, "sxb_db_normal").getDaoSession().getAppVersionRespDao().load(id);
    }

    @Test
    public void downloadsStoresTheVersionAndAsksForTheInstallSetting() throws Exception {
        EventBus.getDefault().register(this);
        download(true);
        waitFor(() -> events.contains("rx_setting"));
        assertArrayEquals(server.files.get("download/tc5.apk"), Files.readAllBytes(apk().toPath()));
        assertEquals(apk().getAbsolutePath(), storedVersion().getStorePath());
        // Without install permission the service asks for the setting through the event and starts
        // no install activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void installsWhenAllowedOrNotifiesInTheBackground() {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ServiceController<UpdateService> shown = download(true);
        // Waiting for stopSelf ensures the install intent has already been started.
        waitFor(() -> shadowOf(shown.get()).isStoppedBySelf());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().startsWith("content://com.norvinex.tc5.fileprovider/"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        download(false);
        // In background mode (showProgress false) the service posts notification id 1 instead of
        // opening the installer.
        waitFor(() -> shadowOf(notifications).getNotification(1) != null);
        Notification ready = shadowOf(notifications).getNotification(1);
        assertEquals("应用更新", notifications.getNotificationChannel(ready.getChannelId()).getName());
        assertEquals("希律法考有新版本，点击安装", shadowOf(ready).getContentTitle().toString());
        // The notification's tap intent carries the same content URI as the direct install intent.
        assertEquals(install.getData(), shadowOf(ready.contentIntent).getSavedIntent().getData());
        assertEquals(apk().getAbsolutePath(), storedVersion().getStorePath());
    }

    @Test
    public void aDownloadCutOffMidwayTakesItsProgressAway() throws Exception {
        HttpServer cutOff = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cutOff.createContext("/", x -> {
            // The declared length is 64 KiB but only 16 KiB is sent before closing, so the client
            // sees a body that ends early.
            x.sendResponseHeaders(200, 64 * 1024);
            x.getResponseBody().write(new byte[16 * 1024]);
            x.getResponseBody().flush();
            x.close(); // the connection ends three quarters short
        });
        cutOff.start();
        try {
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            ServiceController<UpdateService> service = download("http://127.0.0.1:" + cutOff.getAddress().getPort() + "/tc5.apk", true);
            waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
            // No notifications remain, so any progress notification from the shown-mode download
            // was removed when it failed.
            assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        } finally {
            cutOff.stop(0);
        }
    }
}
