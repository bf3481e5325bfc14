/*
 * Logs in through PersonalLoginActivity against the stub server and checks what a login leaves
 * behind. That is the StorageUser row in the "sxb_db_normal" greenDAO database, the sxb_u2
 * preference that points at it, the app's current user, a "login_success" EventBus post, and the
 * PersonalInfoActivity opened next. Refused logins must store nothing and open nothing. A member's
 * expiry date comes from the stub data. login and Events are public static so other tests can
 * reuse them.
 */
package com.norvinex.tc5.features.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.gen.StorageUserDao;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalLoginActivityTest extends AppTest {

    /**
     * Records the tag of every EvenBusBean posted on a bus it is registered with; the test
     * registers it before logging in so the post is not missed.
     */
    public static class Events {
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void on(EvenBusBean bean) {
            tags.add(bean.getTag());
        }
    }

    /** Fills in the login screen and taps login. */
    public static PersonalLoginActivity login(String phone, String pwd) {
        // The screen is returned right after the click, so each caller decides what to wait for.
        PersonalLoginActivity screen = Robolectric.buildActivity(PersonalLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(pwd);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    /** The info screen the login opened, once its membership line is shown. */
    private static PersonalInfoActivity infoOpenedBy(PersonalLoginActivity login) {
        // The login screen finishes once it succeeds; only after that is its started intent read.
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();
        // The membership line is filled from a server reply, so an empty text means it is not
        // ready yet.
        waitFor(() -> text(info, R.id.tv_member).length() > 0);
        return info;
    }

    private static String text(PersonalInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private StorageUserDao users() {
        return GreenDaoManager.getInstance(BaseApplication.getAppContext(), "sxb_db_normal").getDaoSession().getStorageUserDao();
    }

    @Test
    public void loginStoresUserPostsLoginSuccessAndShowsInfo() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        PersonalInfoActivity info = infoOpenedBy(login("13800138001", "123456"));

        // sxb_u2 holds the row key as a Long; the default of -1L would load no row.
        StorageUser stored = users().load((Long) PreferenceUtils.get("sxb_u2", -1L));
        assertEquals(10001L, stored.getUserid());
        // The stored token must be the first token the stub server issued for user 10001.
        assertEquals(server.tokens.get(10001L).get(0), stored.getToken());
        assertEquals("123456", AESUtils.decrypt(stored.getPwd())); // stored encrypted, as the other fields
        assertEquals(10001L, BaseApplication.getAppContext().getUser_2().getUserid());
        assertTrue(events.tags.contains("login_success"));
        assertEquals("13800138001", text(info, R.id.tv_name));
        assertEquals("非会员", text(info, R.id.tv_member));
    }

    @Test
    public void emptyOrWrongPasswordIsRefusedAndStoresNothing() {
        PersonalLoginActivity screen = login("13800138001", "");
        // No wait is needed here, because the empty password is refused with a toast before any
        // request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take the next click

        ((EditText) screen.findViewById(R.id.et_pwd)).setText("654321");
        screen.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must leave no current user, no stored row, no next screen and a
        // still-open login screen.
        assertNull(BaseApplication.getAppContext().getUser_2());
        assertEquals(0, users().count());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void membershipTheServerGrantedIsShown() {
        server.makeMember(10002);
        PersonalInfoActivity info = infoOpenedBy(login("13900139002", "abc12345"));
        // Index 1 of the seed users is the account makeMember changed; its ask_Time is formatted
        // in the default time zone, as the screen is expected to show it.
        long until = server.data.getAsJsonArray("users").get(1).getAsJsonObject().get("ask_Time").getAsLong();
        assertEquals("会员，" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(until)) + "到期", text(info, R.id.tv_member));
    }
}
