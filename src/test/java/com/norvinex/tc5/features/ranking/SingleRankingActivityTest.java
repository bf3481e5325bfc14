/*
 * Lays out SingleRankingActivity's recycler tall enough to create every row, then checks the
 * header child followed by ten ranking rows.
 */
package com.norvinex.tc5.features.ranking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class SingleRankingActivityTest extends AppTest {

    @Test
    public void showsTheHeaderAboveTenRows() {
        RecyclerView list = Robolectric.setupActivity(SingleRankingActivity.class).recycler;
        // tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // At 4000 pixels high, all 11 children are laid out at once; a shorter list would create
        // only the visible rows.
        list.layout(0, 0, 480, 4000);
        assertEquals(11, list.getChildCount());
        ArrayList<View> header = new ArrayList<>();
        list.getChildAt(0).findViewsWithText(header, "单科排行榜", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, header.size());
        for (int i = 1; i <= 10; i++) {
            // Child i is ranking row i - 1, so the masked text ends in the digits 0 to 9.
            assertEquals("156****152" + (i - 1), ((TextView) list.getChildAt(i)).getText().toString());
        }
    }
}
