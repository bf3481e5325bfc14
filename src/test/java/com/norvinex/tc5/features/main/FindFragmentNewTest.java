/*
 * Drives the discover tab, FindFragmentNew, inside a minimal host activity against the stub
 * server. It checks that the radio buttons and the view pager stay in step, that the recommend
 * page lists ads and opens them in WebActivity, that its entries require sign-in, and that the
 * faxian list pages, recovers from a failed load and refreshes. Each test builds a fresh host
 * through showTab and finds child pages through the fragment's child fragment manager. Launches
 * are read off the host's shadow, and the list helpers are shared with ZixunListActivityTest.
 */
package com.norvinex.tc5.features.main;

import static com.norvinex.tc5.features.main.ZixunListActivityTest.failWhileDown;
import static com.norvinex.tc5.features.main.ZixunListActivityTest.rows;
import static com.norvinex.tc5.features.main.ZixunListActivityTest.tapFooter;
import static com.norvinex.tc5.features.main.ZixunListActivityTest.pullToRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FindFragmentNewTest extends AppTest {

    /** A screen hosting the discover tab, as MainActivity does. */
    public static class Host extends BaseActivity {
        @Override
        public int getContentView() {
            // Any layout works here, because the fragment is added to android.R.id.content and not
            // to a view of this layout.
            return android.R.layout.simple_list_item_1;
        }
    }

    private Host host;
    private FindFragmentNew find;

    /**
     * Each call builds a new host, so a second call, as after signing in, gives a fresh tab whose
     * pages load again; commitNow attaches the fragment synchronously, so its views exist when
     * this returns.
     */
    private void showTab() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        find = new FindFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
    }

    /**
     * Returns the first child fragment of the given type, and throws AssertionError if the pager
     * has not created that page.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Consumes the next launch from the host's queue, so successive calls check launches in order;
     * fails if the launch is to another screen, and returns its "url" extra.
     */
    private String startedUrl(Class<?> screen) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void pagesAndRadioGroupFollowEachOther() {
        showTab();
        ViewPager pager = find.mViewPager;
        assertTrue(find.fragment2Radio1.isChecked());
        // Clicking the second radio moves the pager to page 1 and swaps the visible underline;
        // setting the pager back must re-check the first radio, so the link is checked both ways.
        find.fragment2Radio2.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, find.fragment2Line2.getVisibility());
        assertEquals(View.INVISIBLE, find.fragment2Line1.getVisibility());
        pager.setCurrentItem(0);
        assertTrue(find.fragment2Radio1.isChecked());
        assertEquals(View.VISIBLE, find.fragment2Line1.getVisibility());
    }

    @Test
    public void tuijianShowsAdsAndOpensTheirLinks() {
        // the second banner ad has no image: the banner still pages through both
        JsonObject noImage = server.data.getAsJsonArray("ads").get(1).getAsJsonObject();
        // The shared seed is edited before showTab, so the tab's request already receives the
        // blanked image URL.
        noImage.addProperty("ImageUrl", "");
        showTab();
        FragmentTuijian tuijian = page(FragmentTuijian.class);
        ViewPager banner = (ViewPager) tuijian.banner.getChildAt(0);
        // The banner pages and the grid adapter both arrive asynchronously, so the test waits for
        // both before reading either.
        waitFor(() -> banner.getChildCount() == 2 && tuijian.rvFind.getAdapter() != null);
        ListAdapter grid = tuijian.rvFind.getAdapter();
        assertEquals(2, grid.getCount());

        // Row 1 is built straight from the adapter, because the grid is not laid out; its name
        // view carries the click listener.
        View row = grid.getView(1, null, tuijian.rvFind);
        row.findViewById(R.id.tv_ad_name).performClick();
        assertEquals(server.base + "FaXian/html/RankingList.html", startedUrl(WebActivity.class));
        banner.getChildAt(0).performClick();
        assertEquals(server.base + "FaXian/html/ArticleDetail.html?article_id=1", startedUrl(WebActivity.class));
    }

    @Test
    public void tuijianEntriesNeedSignIn() {
        showTab();
        View entries = page(FragmentTuijian.class).getView();
        // A non-zero height means layout has run, so the tops compared below are real positions.
        waitFor(() -> entries.findViewById(R.id.rl_test).getHeight() > 0);
        int top = entries.findViewById(R.id.tv_sign).getTop(); // the three entries stand on one line
        assertEquals(top, entries.findViewById(R.id.rl_ranking).getTop());
        assertEquals(top, entries.findViewById(R.id.rl_test).getTop());
        page(FragmentTuijian.class).getView().findViewById(R.id.rl_ranking).performClick();
        // While signed out, the ranking entry leads to the login screen instead of its page.
        startedUrl(PersonalLoginActivity.class);

        // After the session is stored, the tab is rebuilt so it reads the signed-in state, and the
        // ranking URL then carries the user id as a query parameter.
        ZixunDetailActivityTest.signIn();
        showTab();
        page(FragmentTuijian.class).getView().findViewById(R.id.rl_ranking).performClick();
        String url = startedUrl(WebActivity.class);
        assertTrue(url.startsWith(server.base + "FaXian/html/RankingList.html?"));
        assertTrue(url.contains("userid=10001"));
    }

    @Test
    public void faxianPagesRefreshesAndOpensArticles() {
        showTab();
        FragmentFaxian faxian = page(FragmentFaxian.class);
        // The first page has 10 rows; failWhileDown makes the footer tap fail, so the count stays
        // at 10 and the next tap asks for the same page again.
        waitFor(() -> rows(faxian.xListView) == 10);
        failWhileDown(faxian.xListView, () -> tapFooter(faxian.xListView));
        assertTrue(tapFooter(faxian.xListView)); // the failed page again
        // 15 rows means the second page held only 5, fewer than a full page, which turns load-more
        // off.
        waitFor(() -> rows(faxian.xListView) == 15);
        assertFalse("load more is off after the short page", tapFooter(faxian.xListView));
        // Pull to refresh reloads only the first page, dropping back to 10 rows and turning
        // load-more on again.
        pullToRefresh(faxian.xListView);
        waitFor(() -> rows(faxian.xListView) == 10);
        assertTrue(tapFooter(faxian.xListView));
        waitFor(() -> rows(faxian.xListView) == 15);

        faxian.xListView.getAdapter().getView(2, null, faxian.xListView).performClick();
        // The URL is checked only up to the article id and the start of further parameters.
        assertTrue(startedUrl(WebActivity.class).startsWith(server.base + "FaXian/html/ArticleDetail.html?article_id=13&"));
    }
}
