/*
 * Checks that the reminder dialog turns each entry of a XieyiPathBean's link list into a tappable
 * span, and that tapping a span starts WebPictureActivity on that entry's page. The bean is parsed
 * from JSON that points at the test server, and the dialog is shown over a bare activity. After
 * the second span is clicked, the started intent is built into a real WebPictureActivity, and the
 * test checks its loaded URL, its title text and its back button.
 */
package com.norvinex.tc5.features.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.features.settings.WebPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class ReminderTishiDialogTest extends AppTest {

    @Test
    public void agreementLinkOpensItsPageInWebPictureActivity() {
        String privacy = server.base + "xieyi/privacy.html";
        // Gson reads these unquoted keys and single-quoted values leniently; the two linklist
        // entries become the two spans counted below, in list order.
        XieyiPathBean bean = new Gson().fromJson("{title:'温馨提示',welcome:'欢迎！',content:'请阅读',agreebuttontext:'同意',"
                + "disagreebuttontext:'不同意',linklist:[{xieyiname:'《用户协议》',xieyipath:'" + server.base + "xieyi/user.html',desc:'和'},"
                + "{xieyiname:'《隐私政策》',xieyipath:'" + privacy + "',desc:'。'}]}", XieyiPathBean.class);
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = ReminderTishiDialog.showReminderDialog1(activity, null, null, bean);
        TextView content = dialog.findViewById(R.id.reminderdialog_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Index 1 is the privacy entry, so the page opened must be the privacy URL and not the
        // user agreement.
        links[1].onClick(content);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPictureActivity.class.getName(), page.getComponent().getClassName());
        WebPictureActivity web = Robolectric.buildActivity(WebPictureActivity.class, page).setup().get();
        assertEquals(privacy, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(1, views(web, "《隐私政策》", View.FIND_VIEWS_WITH_TEXT).size());
        views(web, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).get(0).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Searches the whole decor view, so views outside the content layout, such as a title bar, are
     * found too; the flags choose between matching text and matching content description.
     */
    private static ArrayList<View> views(Activity a, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, flags);
        return found;
    }
}
