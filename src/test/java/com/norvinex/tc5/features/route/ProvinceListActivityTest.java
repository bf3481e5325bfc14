/*
 * Drives ProvinceListActivity under Robolectric against the test server. One test taps the second
 * of the eight loaded rows. It expects the picked Province to come back twice: as the activity
 * result under "data", and as a "city_choose" EventBus post. The screen must then be finishing.
 * The other test makes the province request fail in two ways, an error reply and an unreachable
 * host. It expects each failure to leave the no-data text visible in the empty layout.
 */
package com.norvinex.tc5.features.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.route.Province;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProvinceListActivityTest extends AppTest {

    /**
     * Keeps only the most recent EvenBusBean on the default bus. It is registered before the
     * activity is built, so the post made by the tap cannot be missed.
     */
    public static class Events {
        EvenBusBean got;

        @Subscribe
        public void on(EvenBusBean bean) {
            got = bean;
        }
    }

    @Test
    public void tapReturnsProvinceAndPostsCityChoose() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        ProvinceListActivity activity = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        // The adapter is filled from the asynchronous server reply, so rows can only be touched
        // once all eight provinces have arrived.
        waitFor(() -> activity.cities.getAdapter() != null && activity.cities.getAdapter().getItemCount() == 8);
        // A RecyclerView that was never measured and laid out has no child views, so this
        // 1080x1920 pass is what makes getChildAt(1) return a row.
        activity.cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.cities.layout(0, 0, 1080, 1920);
        activity.cities.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The same Province instance must reach both the result intent and the bus post, which the
        // equality checks below tie together.
        Province picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("上海", picked.Province);
        assertEquals("city_choose", events.got.getTag());
        assertEquals(picked, events.got.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestShowsEmptyView() {
        // The finally block puts the entry back so later requests and tests see the full province
        // list again.
        JsonElement provinces = server.data.remove("provinces"); // the server answers an error reply
        try {
            ProvinceListActivity activity = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
            waitFor(() -> noDataShown(activity));
        } finally {
            server.data.add("provinces", provinces);
        }
        // Port 1 on the loopback address has no listener, so the second activity's request fails
        // at connection time rather than getting a reply.
        Constant.BASE_URL = "http://127.0.0.1:1/"; // no server there: the request fails
        ProvinceListActivity activity = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        waitFor(() -> noDataShown(activity));
    }

    /**
     * True only when the empty layout's last child is a TextView holding the no-data text. isShown
     * also requires every ancestor to be visible, so a hidden empty layout fails the check.
     */
    private static boolean noDataShown(ProvinceListActivity activity) {
        View last = activity.emptyRelativeLayout.getChildAt(activity.emptyRelativeLayout.getChildCount() - 1);
        return last instanceof TextView && "暂无数据".contentEquals(((TextView) last).getText()) && last.isShown();
    }
}
