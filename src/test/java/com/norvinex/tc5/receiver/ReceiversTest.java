/*
 * Sends system broadcasts through the Robolectric application to check two receivers. SmsReceiver
 * must post a "sms_code" event carrying the six-digit code of a multi-part message. A connectivity
 * receiver must keep AppConfig's availability flag and network type current. The test object
 * itself subscribes to EventBus and records every event as tag and data. This also lets the
 * connectivity test assert that it posts nothing.
 */
package com.norvinex.tc5.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvinex.tc5.AppConfig;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.EvenBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ReceiversTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Entries are "tag data", so an event with null data shows up as "sms_code null".
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EvenBusBean bean) {
        events.add(bean.getTag() + " " + bean.getData());
    }

    /** A GSM SMS-DELIVER PDU from 1065 with the body in UCS-2. */
    private static byte[] pdu(String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The table's last entry is the body's byte length, written as a single byte, so bodies
        // must stay under 256 bytes in UTF-16BE.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        for (int b : new int[]{0x00, 0x04, 0x04, 0x81, 0x01, 0x56, 0x00, 0x08, 0x32, 0x10, 0x41, 0x51, 0, 0, 0, text.length}) {
            out.write(b);
        }
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /**
     * Each part becomes its own PDU in the "pdus" extra. In the first test the code sits in a
     * different part from the opening text.
     */
    private static Intent sms(String... parts) {
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) pdus[i] = pdu(parts[i]);
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus);
    }

    @Test
    public void smsPostsItsSixDigitCode() {
        EventBus.getDefault().register(this);
        app.sendBroadcast(sms("【考试】您的验证码是", "482913，5分钟内有效"));
        waitFor(() -> events.size() == 1);
        // Direct onReceive calls run synchronously. A message with a seven-digit number still
        // posts, but with null data. The intent with another action posts nothing, since only two
        // events are expected.
        new SmsReceiver().onReceive(app, sms("订单号1234567已发货"));
        new SmsReceiver().onReceive(app, new Intent("other").putExtra("pdus", new Object[]{pdu("验证码 111111")}));
        assertEquals(List.of("sms_code 482913", "sms_code null"), events);
    }

    @Test
    public void connectivityChangesKeepAppConfigCurrent() {
        EventBus.getDefault().register(this);
        // Starting from false means the first wait only passes once the receiver has set the flag.
        AppConfig.getAppConfig().isNetworkAvilable = false;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the host's NetworkInfo has no type name
        shadowOf(cm).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> AppConfig.getAppConfig().isNetworkAvilable);
        assertEquals("WIFI", AppConfig.getAppConfig().netType);

        // With no active network, the receiver clears the flag and sets the type to
        // "NoConnection".
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !AppConfig.getAppConfig().isNetworkAvilable);
        assertEquals("NoConnection", AppConfig.getAppConfig().netType);

        assertTrue(events.isEmpty());
    }
}
