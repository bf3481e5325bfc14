/*
 * Shows each dialog in a fresh Robolectric activity and drives it by clicking views found by id,
 * recording which caller listeners run in the shared clicks list. It covers the note dialog's
 * validation and stored choice, the update dialog's download, install intent and forced-update
 * retry, and the agreement, reminder and correction dialogs' buttons. It also covers the coupon
 * dialog's scaled picture. Downloads and images come from the test server, so those steps wait on
 * background work before asserting.
 */
package com.norvinex.tc5.features.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.utils.UIHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends AppTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void show() {
        // A new activity for each test, so a dialog left showing by one test cannot affect the
        // next.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Listener that appends a name, so the order of clicks across dialogs becomes one list to
     * compare.
     */
    private View.OnClickListener record(String name) {
        return v -> clicks.add(name);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void noteDialogKeepsTextAndChoice() {
        Dialog dialog = BijiDialog.showBiji(activity, record("sure"));
        TextView sure = dialog.findViewById(R.id.tv_sure);
        // Confirming with no text shows a toast and keeps the dialog open without calling the
        // listener.
        click(dialog, R.id.tv_sure);
        assertEquals("请输入您的笔记内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("  重点笔记 ");
        // Typing text switches the confirm button to the main colour.
        assertEquals(activity.getColor(R.color.main), sure.getCurrentTextColor());
        // The second radio button maps to item 0, and a new dialog resets to item 1, so item
        // numbers do not follow button order.
        click(dialog, R.id.biji_radiobutton2);
        click(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("sure"), clicks); // an empty note reaches no caller
        // The content is stored with its surrounding spaces trimmed.
        assertEquals("重点笔记", BijiDialog.getContent());
        assertEquals(0, BijiDialog.getItem());
        BijiDialog.showBiji(activity, null); // a new note opens on 公开
        assertEquals(1, BijiDialog.getItem());
    }

    @Test
    public void downloadDialogShowsProgressThenInstalls() {
        // The target folder ends in apk, and the install URI path checked below ends with that
        // folder and the file name.
        File target = activity.getExternalFilesDir("apk");
        DownloadProgressDialog dialog = new DownloadProgressDialog(activity, "新版本", "1.支持 Android 14\n2.修复登录问题", "更新",
                "以后再说", false, 0, server.base + "download/tc5.apk", target.getPath(), 0);
        dialog.show();
        ListView notes = dialog.findViewById(R.id.downloaddialog_content_listview);
        // The release notes are split on newlines into one row each, so two lines give two rows.
        assertEquals(2, notes.getAdapter().getCount());
        assertEquals("1.支持 Android 14", notes.getAdapter().getItem(0));
        assertEquals("更新", text(dialog, R.id.downloaddialog_sure));
        click(dialog, R.id.downloaddialog_sure);
        // Clicking update hides the button row at once, before the download finishes.
        assertEquals(View.GONE, dialog.findViewById(R.id.downloaddialog_ll).getVisibility());
        // The dialog closes itself once the download completes.
        waitFor(() -> !dialog.isShowing());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.downloaddialog_progressbar)).getProgress());
        // The progress text is the percent, a space, then %.
        assertEquals("100 %", text(dialog, R.id.downloaddialog_progress_tv));
        // All 64 KiB the server sends lands in the target folder, under the name taken from the
        // URL.
        assertEquals(64 * 1024, new File(target, "tc5.apk").length());
        // The install intent opens the file with ACTION_VIEW and the package-archive type through
        // the app's file provider authority.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.norvinex.tc5.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/apk/tc5.apk"));
    }

    /** Type 1 is a forced update: no cancel button, and a failed download offers the update again. */
    @Test
    public void forcedUpdateOffersRetryWhenTheDownloadFails() {
        // Type 1 with the missing.apk path, whose download fails.
        DownloadProgressDialog dialog = new DownloadProgressDialog(activity, "新版本", "修复问题", "更新", "以后再说",
                false, 1, server.base + "download/missing.apk", activity.getCacheDir().getPath(), 0);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.downloaddialog_cancel).getVisibility());
        // A forced update shows its own button label instead of the one passed in.
        assertEquals("立即更新", text(dialog, R.id.downloaddialog_sure));
        click(dialog, R.id.downloaddialog_sure);
        waitFor(() -> "更新失败，稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // After the failure the button row returns and the progress bar hides, so the update can
        // be started again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.downloaddialog_ll).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.downloaddialog_progressbar).getVisibility());
    }

    @Test
    public void reminderAndCorrectionDialogsRunTheirButtons() {
        // Gson's fromJson reads this lenient JSON, with single quotes and unquoted names, without
        // complaint.
        XieyiPathBean bean = new Gson().fromJson("{title:'温馨提示',welcome:'欢迎使用。',content:'请阅读',agreebuttontext:'同意',"
                + "disagreebuttontext:'不同意',linklist:[{xieyiname:'《用户协议》',desc:'和',xieyipath:'http://a'},"
                + "{xieyiname:'《隐私政策》',desc:'。',xieyipath:'http://b'}]}", XieyiPathBean.class);
        Dialog one = ReminderTishiDialog.showReminderDialog1(activity, record("disagree"), record("agree"), bean);
        assertEquals("温馨提示", text(one, R.id.reminderdialog_title));
        // The content joins welcome, then content, then each link's name followed by its desc, in
        // list order.
        assertEquals("欢迎使用。请阅读《用户协议》和《隐私政策》。", text(one, R.id.reminderdialog_content));
        assertEquals("不同意", text(one, R.id.reminderdialog_cancel));
        // Cancel runs the disagree listener and closes the dialog.
        click(one, R.id.reminderdialog_cancel);
        assertFalse(one.isShowing());
        // A second dialog is needed for the other button, since the first has closed.
        one = ReminderTishiDialog.showReminderDialog1(activity, record("disagree"), record("agree"), bean);
        click(one, R.id.reminderdialog_sure);

        Dialog two = ReminderTishiDialog.showReminderDialog2(activity, "安装", "请允许安装", "去设置", "取消",
                record("settings"), record("cancel"));
        assertEquals("请允许安装", text(two, R.id.reminderdialog_content));
        assertEquals("去设置", text(two, R.id.reminderdialog_sure));
        // In showReminderDialog2 the first listener belongs to sure and the second to cancel, the
        // reverse of showReminderDialog1.
        click(two, R.id.reminderdialog_cancel);
        two = ReminderTishiDialog.showReminderDialog2(activity, "安装", "请允许安装", "去设置", "取消",
                record("settings"), record("cancel"));
        click(two, R.id.reminderdialog_sure);
        assertFalse(two.isShowing());

        Dialog three = ReminderTishiDialog.showReminderDialog3(activity, "提示", "已保存", "知道了", record("ok"));
        assertEquals("知道了", text(three, R.id.reminderdialog_sure));
        click(three, R.id.reminderdialog_sure);
        assertFalse(three.isShowing());

        Dialog fix = JiuCuoDialog.showDialog(activity, record("report"));
        // The close icon dismisses without calling the report listener; only the sure button
        // reports.
        click(fix, R.id.iv_cancel);
        assertFalse(fix.isShowing());
        fix = JiuCuoDialog.showDialog(activity, record("report"));
        click(fix, R.id.reminderdialog_sure);
        assertFalse(fix.isShowing());
        // Each dialog closed through its own button, and each listener ran once, in click order.
        assertEquals(List.of("disagree", "agree", "cancel", "settings", "ok", "report"), clicks);
    }

    @Test
    public void couponDialogShowsTheScaledPictureAndTakesItsTap() {
        // 600 and 900 are the picture's width and height.
        Dialog dialog = YouHuiQuanDialog.showDialog(activity, record("coupon"), server.base + "img/coupon.png", 600, 900);
        ImageView cover = dialog.findViewById(R.id.iv_cover);
        // The cover is 300 dp wide and keeps the picture's ratio, so height = width x 900 / 600;
        // for example 600 px wide gives 900 px tall.
        int width = UIHelper.dip2px(activity, 300);
        assertEquals(width, cover.getLayoutParams().width);
        assertEquals(width * 900 / 600, cover.getLayoutParams().height);
        waitFor(() -> cover.getDrawable() != null);
        // Closing with the cancel icon must not run the coupon listener.
        click(dialog, R.id.iv_cancel);
        assertFalse(dialog.isShowing());
        assertTrue(clicks.isEmpty());
        // With zero sizes the dialog still shows, and tapping the cover runs the listener and
        // closes it.
        dialog = YouHuiQuanDialog.showDialog(activity, record("coupon"), server.base + "img/coupon.png", 0, 0);
        click(dialog, R.id.iv_cover);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("coupon"), clicks);
    }
}
