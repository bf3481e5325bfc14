/*
 * Checks membership decisions made from the user that login returns. login drives
 * RegistLoginHelper against the server from one shared Host activity and waits for its success
 * callback. The test then asks VipChecker's static methods and VipChecker2's callback sequence
 * about a member, a plain user, a user whose membership time has passed, a user with flags copied
 * from another, and no user. A second test pins the parameter map that ParamGenerator builds.
 */
package com.norvinex.tc5.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.google.gson.JsonObject;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.personal.RegistLoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Membership is read from the flags that login stores (RegistLoginHelper). */
public class VipCheckerTest extends AppTest {

    /**
     * Bare BaseActivity that hosts login and the checks; any layout satisfies getContentView.
     */
    public static class Host extends BaseActivity {
        @Override
        public int getContentView() {
            return android.R.layout.simple_list_item_1;
        }
    }

    private Host host;

    private StorageUser login(String phone, String pass) {
        // Built once and reused, so every login and check in a test runs against the same live
        // activity.
        if (host == null) host = Robolectric.buildActivity(Host.class).setup().get();
        StorageUser[] out = new StorageUser[1];
        Map<String, String> param = new HashMap<>();
        param.put("username", phone);
        param.put("pass", pass);
        RegistLoginHelper helper = new RegistLoginHelper(host, "user/Login.ashx", false);
        helper.setReqParam(param);
        helper.start(new RegistLoginHelper.Callback() {
            public void onStart() {
            }

            public void onSuccess(StorageUser storageUser) {
                out[0] = storageUser;
            }

            public void onFailed(String code, String msg, Exception e) {
            }
        }, "login");
        // Login completes asynchronously, and only onSuccess fills the slot, so the wait ends only
        // on success.
        waitFor(() -> out[0] != null);
        return out[0];
    }

    private List<String> check2(StorageUser user) {
        List<String> calls = new ArrayList<>();
        new VipChecker2().check(host, user, new VipChecker2.Callback() {
            public void isAskVipOverdure() {
                calls.add("ask overdue");
            }

            public void isAskVip(boolean vip, long overTime) {
                calls.add("ask " + vip + " " + overTime);
            }

            public void isExamVipOverdure() {
                calls.add("exam overdue");
            }

            public void isExamVip(boolean vip, long overTime) {
                calls.add("exam " + vip + " " + overTime);
            }

            public void notVip() {
                calls.add("not vip");
            }

            public void complete() {
                calls.add("complete");
            }
        });
        // A null user is answered at once and never reaches complete, so waiting for it would
        // never end.
        if (user != null) waitFor(() -> calls.contains("complete"));
        return calls;
    }

    @Test
    public void memberNonMemberExpiredAndTamperedFlags() {
        server.makeMember(10001);
        // Read after makeMember, so the expected callback carries the server's exact expiry for
        // the member.
        long askTime = server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("ask_Time").getAsLong();
        JsonObject expired = server.data.getAsJsonArray("users").get(2).getAsJsonObject();
        // Marks the third user a member with an ask_Time of 1000, long past, so login returns an
        // expired membership.
        expired.addProperty("ismember", 1);
        expired.addProperty("ask_Time", 1000L);
        StorageUser member = login("13800138001", "123456");
        StorageUser plain = login("13900139002", "abc12345");
        StorageUser lapsed = login("13700137003", "kaoshi2024");

        assertTrue(VipChecker.isAnswerVip(host, member));
        assertFalse(VipChecker.isTikuVip(host, member));
        assertTrue(VipChecker.onlyAskVip(host, member));
        assertFalse(VipChecker.isAnswerVip(host, plain));
        assertFalse(VipChecker.isAnswerVip(host, null));
        // Copying a member's ps onto a non-member must not grant membership, so the flag stays
        // tied to the user it came from.
        plain.ps = member.ps;
        assertFalse(VipChecker.isAnswerVip(host, plain));

        // A member gets ask true with its expiry, then exam false 0 and complete, with no not vip.
        assertEquals(List.of("ask true " + askTime, "exam false 0", "complete"), check2(member));
        // Logs in again for a fresh user, since plain's ps was overwritten above; with both
        // answers false, not vip comes before complete.
        assertEquals(List.of("ask false 0", "exam false 0", "not vip", "complete"), check2(login("13900139002", "abc12345")));
        // An expired ask membership reports overdue instead of a boolean and is not followed by
        // not vip.
        assertEquals(List.of("ask overdue", "exam false 0", "complete"), check2(lapsed));
        // With no user the checker answers not vip alone, with no ask, exam or complete call.
        assertEquals(List.of("not vip"), check2(null));
    }

    @Test
    public void paramGeneratorAddsDeviceAndTokenLast() {
        StorageUser user = login("13800138001", "123456");
        // Arguments come as key, value pairs; page keeps the caller's value, but type comes back
        // as Build.MODEL, so the generator's own entries go in after the caller's and overwrite
        // them.
        Map<String, String> map = new ParamGenerator(host).genParam(user, "page", "2", "type", "mine");
        assertEquals("2", map.get("page"));
        assertEquals(Build.MODEL, map.get("type"));
        assertEquals(host.getDeviceToken(), map.get("iden"));
        // token has to equal the last token the server issued for user 10001, which the login
        // above produced.
        List<String> tokens = server.tokens.get(10001L);
        assertEquals(tokens.get(tokens.size() - 1), map.get("token"));
        // Four entries: page, type, iden and token.
        assertEquals(4, map.size());
    }
}
