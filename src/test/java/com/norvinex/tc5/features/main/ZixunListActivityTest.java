/*
 * Drives ZixunListActivity's paged XListView against the stub server. The test covers the first
 * page, a refresh and a load-more that fail while the server is stopped, a retry of the failed
 * page, a row tap into WebActivity, and the empty view. The static helpers treat the adapter's
 * first and last views as the header and the footer. failWhileDown replaces the shared server, so
 * every server use after it goes to the restarted one.
 */
package com.norvinex.tc5.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.JsonArray;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class ZixunListActivityTest extends AppTest {

    /** The rows of the list, header and footer left out. */
    static int rows(XListView list) {
        // A null adapter counts as no rows; for example, getCount 12 with one header and one
        // footer gives 10.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the load-more footer; returns whether it was showing. */
    static boolean tapFooter(XListView list) {
        ListAdapter a = list.getAdapter();
        // The footer is the last adapter position, and its first child is the tappable text; a
        // null convertView makes the adapter build or fetch that view itself.
        View footerText = ((ViewGroup) a.getView(a.getCount() - 1, null, list)).getChildAt(0);
        // The && stops a hidden footer from being clicked; the result is false either when the
        // footer is hidden or when performClick finds no listener.
        return footerText.getVisibility() == View.VISIBLE && footerText.performClick();
    }

    /** Runs a request with the server down: header and footer leave their loading state; the server comes back. */
    static void failWhileDown(XListView list, Runnable request) {
        server.stop();
        request.run();
        ListAdapter a = list.getAdapter();
        // Header and footer texts are joined, and the wait ends once neither shows the marker both
        // use while loading.
        waitFor(() -> !(((TextView) ((ViewGroup) a.getView(0, null, list)).getChildAt(0)).getText()
                + "" + ((TextView) ((ViewGroup) a.getView(a.getCount() - 1, null, list)).getChildAt(0)).getText()).contains("正在"));
        // The shared server field is reassigned, so later steps, server.base included, use the new
        // instance.
        server = StubServer.start();
    }

    /** Drags the list down from its top and lets go. */
    static void pullToRefresh(XListView list) {
        // All events carry time 0: down at y 10, seven moves from 20 to 620 in steps of 100, then
        // up at 620, a drag of 610 pixels.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 20; y <= 620; y += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 620, 0));
    }

    /** The title bar of the web screen once its page has told its title. */
    private static String webTitle(Intent intent) {
        // A fresh WebActivity is built on each call; the title is fed straight to the shadow's
        // chrome client because no page really loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "2024年专升本考试报名时间公布");
        return String.valueOf(((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void pagesLoadMoreRefreshEmptyViewAndRowClick() {
        // 14 of the seed's 15 news are for this class: pages of 10 and 4
        ZixunListActivity a = Robolectric.buildActivity(ZixunListActivity.class, new Intent()
                .putExtra("class_id", "1").putExtra("subclass_id", "1").putExtra("threeclass_id", "101")).setup().get();
        // The first page of 10 is in.
        waitFor(() -> rows(a.xListView) == 10);
        failWhileDown(a.xListView, () -> pullToRefresh(a.xListView));
        failWhileDown(a.xListView, () -> tapFooter(a.xListView));
        // After a failed load-more, the footer is still visible and retries the same page.
        assertTrue(tapFooter(a.xListView)); // the failed page again
        waitFor(() -> rows(a.xListView) == 14);
        assertEquals(View.GONE, a.rlNodata.getVisibility());
        // Once the 4-row page arrives, shorter than 10, the footer no longer answers a tap.
        assertTrue("load more is off after the short page", !tapFooter(a.xListView));

        // Position 1 is the first row after the header.
        a.xListView.getAdapter().getView(1, null, a.xListView).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith(server.base + "FaXian/html/ArticleDetail.html?article_id=1&"));
        // opened with a URL only, the title bar shows the page's own title; a passed title stays
        assertEquals("2024年专升本考试报名时间公布", webTitle(web));
        // putExtra changes the same intent, so this second screen gets both the URL and the title.
        assertEquals("资讯", webTitle(web.putExtra("title", "资讯")));

        // nothing comes on the next refresh: the empty view shows
        server.data.add("news", new JsonArray());
        pullToRefresh(a.xListView);
        waitFor(() -> rows(a.xListView) == 0);
        assertEquals(View.VISIBLE, a.rlNodata.getVisibility());
    }
}
