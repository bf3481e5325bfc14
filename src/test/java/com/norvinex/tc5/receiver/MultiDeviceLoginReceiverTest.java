/*
 * Plays the multi-device sign-out end to end. The app logs in, and a second login of the same
 * account makes the app's token the older one. A delete on the message screen then sends that
 * stale token. The refusal must clear the stored user and show exactly one sign-out notice, even
 * when another refusal arrives while it is open. It must also leave the messages untouched.
 * Confirming the notice starts PersonalLoginActivity once MultiDeviceLoginReceiver.isOnShowing is
 * false again.
 */
package com.norvinex.tc5.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.features.notify.NotifyMsgActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivityTest;
import com.norvinex.tc5.manager.net.OkHttpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MultiDeviceLoginReceiverTest extends AppTest {

    /** Posts a form with the app's client and waits for the reply. */
    private static void post(String path, String... kv) {
        // kv holds alternating keys and values, so ("token", t) becomes {token=t}. An odd count
        // would index past the end at kv[i + 1].
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) form.put(kv[i], kv[i + 1]);
        // A one-element array lets the anonymous callback change a flag captured from this method.
        // Both callbacks set it, so a refused request does not leave the wait hanging.
        boolean[] done = {false};
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + path, form, new OkHttpManager.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                done[0] = true;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /**
     * Selects shown AlertDialogs by their sign-out title, so the delete confirmation and other
     * dialogs are not counted.
     */
    private static List<AlertDialog> notices() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "下线通知".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .map(d -> (AlertDialog) d).collect(Collectors.toList());
    }

    @Test
    public void olderTokenSignsOutOnceAndOffersLogin() {
        PersonalLoginActivityTest.login("13800138001", "123456");
        waitFor(() -> BaseApplication.getAppContext().getUser_2() != null);
        String oldToken = BaseApplication.getAppContext().getUser_2().getToken();
        post("user/Login.ashx", "username", "13800138001", "pass", "123456"); // the same account on another device
        // The server now holds two tokens for the account, which makes the one the app stored the
        // older.
        assertEquals(2, server.tokens.get(10001L).size());

        // the message screen's delete sends the signed-in user's token
        NotifyMsgActivity screen = Robolectric.buildActivity(NotifyMsgActivity.class,
                new Intent().putExtra("channelMsgtype", 0)).setup().get();
        RecyclerView msgs = screen.findViewById(R.id.recycle_msg);
        waitFor(() -> msgs.getChildCount() == 2);
        // Edit puts the list into selection mode. Idling the main looper lets that change reach
        // the rows before one is tapped.
        screen.findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        msgs.getChildAt(0).performClick();
        screen.findViewById(R.id.delete).performClick();
        // Confirming the delete sends the request carrying the stale token, whose refusal triggers
        // the notice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> notices().size() == 1);
        assertNull(BaseApplication.getAppContext().getUser_2());
        // post waits for its reply, so the receiver has already handled this second refusal before
        // the count below is checked.
        post("BaDaYuan/BDY_ExamSelectArea.ashx", "token", oldToken); // another refusal while the notice shows
        assertEquals(1, notices().size());
        assertEquals(2, msgs.getAdapter().getItemCount()); // the refused delete removed nothing

        notices().get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The started activity is read only after the receiver has cleared its showing flag.
        waitFor(() -> !MultiDeviceLoginReceiver.isOnShowing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
