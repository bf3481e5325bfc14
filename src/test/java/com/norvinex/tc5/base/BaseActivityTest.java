/*
 * Checks two behaviours of BaseActivity through minimal subclasses built by Robolectric: the
 * request signature it computes, and whether it puts the screen on the default EventBus. Plain
 * supplies only a layout, and Listening adds a @Subscribe method; that method is the only
 * difference between the two registrations checked.
 */
package com.norvinex.tc5.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.personal.RegistLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BaseActivityTest extends AppTest {

    /**
     * Smallest concrete BaseActivity: getContentView is the one member it has to supply, and any
     * layout serves.
     */
    public static class Plain extends BaseActivity {
        @Override
        public int getContentView() {
            return R.layout.loading_more;
        }
    }

    public static class Listening extends Plain {
        @Subscribe
        public void onEvent(EvenBusBean event) {
        }
    }

    @Test
    public void paramSignIsLowercaseMd5OfTheJoinedValuesAndTheSigningKey() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(Plain.class).setup().get();
        // The signing key is the third entry of the native_values string array, read from
        // resources rather than written into the test.
        String key = activity.getResources().getStringArray(R.array.native_values)[2];
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("13800138001" + "123456" + "dev1" + key).getBytes(StandardCharsets.UTF_8));
        // Formatting the positive BigInteger with %032x keeps leading zeros, so the expected value
        // is always 32 lowercase hex digits.
        String expected = String.format("%032x", new BigInteger(1, md5));
        assertEquals(expected, activity.getParamSign("13800138001", "123456", "dev1"));
        // RegistLoginHelper has to produce the identical signature for the same three values.
        assertEquals(expected, new RegistLoginHelper(activity, "").getParamSign("13800138001", "123456", "dev1"));
    }

    @Test
    public void onlyScreensWithSubscribeMethodsAreOnTheEventBus() {
        BaseActivity plain = Robolectric.buildActivity(Plain.class).setup().get();
        ActivityController<Listening> listening = Robolectric.buildActivity(Listening.class).setup();
        assertFalse(EventBus.getDefault().isRegistered(plain));
        assertTrue(EventBus.getDefault().isRegistered(listening.get()));
        // Destroying the activity has to unregister it, or the default bus would keep a reference
        // to the dead screen.
        listening.destroy();
        assertFalse(EventBus.getDefault().isRegistered(listening.get()));
    }
}
