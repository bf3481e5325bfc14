/*
 * Exercises crash capture end to end, plus the per-name database cache behind it. The first test
 * installs a SecurityManager that turns System.exit into an exception and lets a worker thread
 * die. It then checks that CrashHandler killed the process, wrote a log, recorded a CrashBean and
 * started UploadCrashLogService. Running that service uploads and deletes the file and marks its
 * row, while a row whose file does not exist stays unuploaded. The second test pins how
 * GreenDaoManager caches one manager per database name.
 */
package com.norvinex.tc5.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.SignedIn;
import com.norvinex.tc5.features.personal.SearchHistoryActivity;
import com.norvinex.tc5.bean.CrashBean;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.gen.CrashBeanDao;
import com.norvinex.tc5.service.UploadCrashLogService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.security.Permission;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class CrashLogTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The handler's crash rows are read back through this database name.
     */
    private CrashBeanDao crashes() {
        return GreenDaoManager.getInstance(app, "sxb_db_normal").getDaoSession().getCrashBeanDao();
    }

    @Test
    @SuppressWarnings("removal")
    public void uncaughtCrashIsLoggedRecordedAndUploadedOnce() throws Exception {
        // The app has to have installed CrashHandler as the default handler already, or the
        // worker's exception would never reach it.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        SignedIn.as(Robolectric.buildActivity(SearchHistoryActivity.class).setup().get(), "13900139002", "abc12345");
        // Clears services started while signing in, so the next started service seen is the one
        // the crash starts.
        shadowOf(app).clearStartedServices();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // traps the handler's System.exit
            // Allowing every other permission keeps the rest of the test running while this
            // manager is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom", new RuntimeException("root cause"));
            });
            worker.start();
            // join returns only after the handler has run on the dying worker thread, so all its
            // effects are visible below.
            worker.join();
        } finally {
            // Restored in finally so that a failure here cannot leave later code unable to exit
            // the JVM.
            System.setSecurityManager(before);
        }
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(UploadCrashLogService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        String path = crashes().loadAll().get(0).getLogFilePath();
        String log = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(log.startsWith("Device Info: \n"));
        // Each label is followed by two spaces; these checks pin that exact log format.
        assertTrue(log.contains("Android Platform:  35\n"));
        assertTrue(log.contains("UserId:  10002\n"));
        assertTrue(log.contains("Caused by: java.lang.RuntimeException: root cause"));

        // A row that points at a file never written, in the same folder as the real log, checks
        // how upload treats missing files.
        CrashBean gone = new CrashBean(null, 1L, 0, new File(path).getParent() + "/gone.log");
        crashes().insert(gone);
        // startCommand(0, 1) passes flags 0 and start id 1 to the service.
        Robolectric.buildService(UploadCrashLogService.class).create().startCommand(0, 1);
        String name = new File(path).getName();
        // Upload runs off the calling thread, so the test polls until the server holds the file
        // under its name and the local copy is gone.
        waitFor(() -> server.logs.containsKey(name) && !new File(path).exists());
        assertTrue(new String(server.logs.get(name), StandardCharsets.UTF_8).contains("java.lang.IllegalStateException: boom"));
        // Only the real log's row is marked uploaded; the row with the missing file is checked
        // next and stays at 0.
        waitFor(() -> crashes().queryBuilder().where(CrashBeanDao.Properties.IsUploaded.eq(1)).count() == 1);
        List<CrashBean> left = crashes().queryBuilder().where(CrashBeanDao.Properties.IsUploaded.eq(0)).list();
        assertEquals(1, left.size());
        assertEquals(gone.getLogFilePath(), left.get(0).getLogFilePath());
    }

    @Test
    public void daoManagerKeepsOneDatabaseByName() {
        GreenDaoManager first = GreenDaoManager.getInstance(app, "db_one");
        // Asking again for the same name returns the same manager.
        assertSame(first, GreenDaoManager.getInstance(app, "db_one"));
        first.getDaoSession().getCrashBeanDao().insert(new CrashBean(null, 5L, 0, "a.log"));
        GreenDaoManager second = GreenDaoManager.getInstance(app, "db_two");
        assertNotSame(first, second);
        assertEquals(0, second.getDaoSession().getCrashBeanDao().count());
        // Asking for the first name again after another one builds a fresh manager over the same
        // file, so only the latest name is cached and the inserted row survives.
        GreenDaoManager again = GreenDaoManager.getInstance(app, "db_one");
        assertNotSame(first, again);
        assertEquals("a.log", again.getDaoSession().getCrashBeanDao().loadAll().get(0).getLogFilePath());
        // getNewSession replaces the current session: the old session differs from the new one,
        // and getDaoSession then returns the newest.
        assertNotSame(again.getDaoSession(), again.getNewSession());
        assertSame(again.getNewSession(), again.getDaoSession());
        try {
            // A rejected name throws IllegalArgumentException and leaves the cached manager
            // untouched.
            GreenDaoManager.getInstance(app, "");
            fail();
        } catch (IllegalArgumentException expected) {
            assertSame(again, GreenDaoManager.getInstance(app, "db_one"));
        }
    }
}
