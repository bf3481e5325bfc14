/*
 * Walks through the notification screens against edited stub data. NotifyEntryActivity lists
 * channels with message counts, NotifyMsgActivity lists one channel's messages and deletes them in
 * edit mode, and NotifyContentActivity shows one message. A third message is added to the first
 * channel, and the second channel's picture is pointed at a missing file. Each later screen is
 * built from the intent its predecessor started. The server's deletedMsgs and readMsgs record what
 * reached it, under key 0L.
 */
package com.norvinex.tc5.features.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Set;

import stubserver.StubServer;

public class NotifyEntryActivityTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * NATIVE graphics mode decodes bitmaps with real pixels, which the sameAs comparison below
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void channelCountsDeleteTwoOfThreeAndReadOne() {
        // Type 0 places it in the channel listed first, which raises that channel's count to 3.
        JsonObject third = new JsonObject(); // the system channel gets a third message
        third.addProperty("msgid", 6);
        third.addProperty("type", 0);
        third.addProperty("title", "准考证打印提醒");
        third.addProperty("time", 1716900000000L);
        third.addProperty("msg", "请于考前一周打印准考证。");
        server.data.getAsJsonArray("messages").add(third);
        // the study channel's picture is missing on the server: the loader's error picture shows
        server.data.getAsJsonArray("channels").get(1).getAsJsonObject().addProperty("imgUrl", server.base + "img/gone.jpg");

        ActivityController<NotifyEntryActivity> entryScreen = Robolectric.buildActivity(NotifyEntryActivity.class).setup();
        NotifyEntryActivity entry = entryScreen.get();
        RecyclerView channels = entry.findViewById(R.id.notify);
        waitFor(() -> channels.getChildCount() == 3);
        assertEquals("系统通知", text(channels.getChildAt(0), R.id.title));
        assertEquals("3", text(channels.getChildAt(0), R.id.msg_count));
        assertEquals("1", text(channels.getChildAt(1), R.id.msg_count));
        assertEquals("2", text(channels.getChildAt(2), R.id.msg_count));
        ImageView missing = channels.getChildAt(1).findViewById(R.id.mark);
        // The error picture is decoded from its resource so sameAs can compare size and pixels
        // with what the row shows.
        Bitmap error = BitmapFactory.decodeResource(entry.getResources(), R.drawable.default_adv);
        waitFor(() -> missing.getDrawable() instanceof BitmapDrawable
                && error.sameAs(((BitmapDrawable) missing.getDrawable()).getBitmap()));

        channels.getChildAt(0).performClick();
        NotifyMsgActivity channel = Robolectric.buildActivity(NotifyMsgActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        RecyclerView msgs = channel.findViewById(R.id.recycle_msg);
        waitFor(() -> msgs.getChildCount() == 3);
        // The third row is the only one left after the delete below, and it still carries the
        // unread marker.
        assertEquals(View.VISIBLE, msgs.getChildAt(2).findViewById(R.id.new_msg).getVisibility());

        channel.findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // rows take their new positions
        // In edit mode, tapping the first two rows selects them instead of opening them.
        msgs.getChildAt(0).performClick();
        msgs.getChildAt(1).performClick();
        channel.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> msgs.getChildCount() == 1);
        // Set equality ignores order; msgids 6 and 2 are the two rows that were selected.
        assertEquals(Set.of(6, 2), server.deletedMsgs.get(0L));
        assertEquals("欢迎使用考试助手", text(msgs.getChildAt(0), R.id.des));

        channel.onBackPressed(); // leaves edit mode
        shadowOf(Looper.getMainLooper()).idle();
        msgs.getChildAt(0).performClick();
        NotifyContentActivity content = Robolectric.buildActivity(NotifyContentActivity.class,
                shadowOf(channel).getNextStartedActivity()).setup().get();
        // The content is filled after a server reply, so the test waits for it to be non-empty.
        waitFor(() -> text(content.getWindow().getDecorView(), R.id.content).length() > 0);
        assertEquals("欢迎使用！您可以在这里搜题、看资讯、选择报考科目。", text(content.getWindow().getDecorView(), R.id.content));
        // Opening msgid 1 is what the server records as read.
        assertTrue(server.readMsgs.get(0L).contains(1));

        server.stop(); // back on the entry screen while its reload fails, the rows shown still open
        // Pausing and resuming makes the entry screen reload while the server is down.
        entryScreen.pause().resume();
        channels.getChildAt(2).performClick();
        // The third channel's intent carries channelMsgtype 2, taken from the rows already on
        // screen.
        assertEquals(2, shadowOf(entry).getNextStartedActivity().getIntExtra("channelMsgtype", -1));
        server = StubServer.start();
    }
}
