package com.norvinex.tc5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.main.FragmentManager;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.receiver.MultiDeviceLoginReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh stand-in server for each test class, and the app's own static
 * state (fragment pool, database manager, event bus) cleared after each test, since Robolectric
 * keeps the app's classes loaded from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetAppState() throws Exception {
        FragmentManager.clear();
        setStatic(GreenDaoManager.class, "instance", null);
        setStatic(GreenDaoManager.class, "lastUsedDbName", "");
        setStatic(EventBus.class, "defaultInstance", null);
        // Butter Knife re-enables clicks by a main-looper post, which the end of a test drops
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        MultiDeviceLoginReceiver.isOnShowing = false;
        while (AppManager.getInstance().getTop() != null) AppManager.getInstance().remove(AppManager.getInstance().getTop());
        setStatic(FileProvider.class, "sCache", new HashMap<>()); // roots name the test's own folders
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
