/*
 * Checks OCRLimiter's answers on the photo-search quota through a listener that records each
 * callback as a string. A normal check reports start and then one verdict asynchronously, while a
 * busy refusal arrives alone and at once. The test takes one user through allowed, unknown user,
 * busy after updateRecord, used-up free quota, member and offline.
 */
package com.norvinex.tc5.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.norvinex.tc5.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OCRLimiterTest extends AppTest {

    private final List<String> calls = new ArrayList<>();
    private final OCRLimiter.OnCheckListner recorder = new OCRLimiter.OnCheckListner() {
        public void onStartCheck() {
            calls.add("start");
        }

        public void avilable() {
            calls.add("ok");
        }

        public void unavilable(String msg, String code) {
            calls.add(code + " " + msg);
        }
    };

    /**
     * Clears the record, starts a check and waits for its start and verdict; it returns a copy, so
     * later clears do not change what callers compare.
     */
    private List<String> check(String userid) {
        calls.clear();
        limiter.check("13800138001", userid, "iden", "token", recorder);
        waitFor(() -> calls.size() == 2);
        return new ArrayList<>(calls);
    }

    private OCRLimiter limiter;

    @Test
    public void allowsWhileFreeUsesLeftAndRefusesWhenBusyUsedUpOrOffline() {
        limiter = new OCRLimiter(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("start", "ok"), check("10001"));
        assertEquals(Arrays.asList("start", "2 请先登录"), check("99999"));

        // updateRecord leaves the limiter busy, so the next check refuses at once with code 976
        // and no start call.
        limiter.updateRecord("13800138001", "10001", "iden", "token");
        calls.clear();
        limiter.check("13800138001", "10001", "iden", "token", recorder);
        assertEquals(Arrays.asList("976 系统正忙"), calls);
        // Retries until a check is no longer refused as busy, then waits for that check's two
        // callbacks; the server then shows exactly one use recorded.
        waitFor(() -> {
            calls.clear();
            limiter.check("13800138001", "10001", "iden", "token", recorder);
            return !calls.contains("976 系统正忙");
        });
        waitFor(() -> calls.size() == 2);
        assertEquals(1, server.ocrUses(10001));

        // Setting the free allowance to 1, which the recorded use already spends, makes the next
        // check refuse with code 3.
        server.data.addProperty("ocrFreeTimes", 1);
        assertEquals(Arrays.asList("start", "3 今日免费拍照搜题次数已用完，开通会员可不限次数使用"), check("10001"));
        server.makeMember(10001);
        assertEquals(Arrays.asList("start", "ok"), check("10001"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the limiter refuses with code 975, still after its start call.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("start", "975 网络连接不可用"), check("10001"));
    }
}
