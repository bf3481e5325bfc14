/*
 * Drives a SearchQuestionAdapter inside a real RecyclerView under Robolectric to check the
 * load-more footer it appends after the data rows. The test takes the footer through default,
 * drained, default again and failed states, counting listener calls in a one-element array. After
 * each change it idles the main looper so pending layout and binding finish before the assertions
 * run.
 */
package com.norvinex.tc5.adapter.recycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.SearchQuestionAdapter;
import com.norvinex.tc5.bean.ques.QuestionSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecycleBaseAdapterTest {

    /** The footer in view asks for the next page only in its default state; each setter shows its state. */
    @Test
    public void loadMoreFooterFollowsItsStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<QuestionSubject> data = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            QuestionSubject q = new QuestionSubject();
            q.title = q.content = "q" + i;
            data.add(q);
        }
        SearchQuestionAdapter adapter = new SearchQuestionAdapter(activity, data);
        // A one-element array lets the lambda increment a counter that the test then reads; a
        // local int could not be changed from inside the lambda.
        int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> asked[0]++);
        list.setAdapter(adapter);
        idle();
        // The first layout binds the footer in its default state, and that binding is what asks
        // once.
        assertEquals(1, asked[0]);
        // Two data rows take positions 0 and 1, so the footer is the item at position 2.
        View footer = list.getLayoutManager().findViewByPosition(2);
        View loading = footer.findViewById(R.id.load);
        TextView retry = footer.findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        adapter.setDataDrain();
        adapter.notifyDataSetChanged();
        idle();
        // Still 1: rebinding the drained footer shows the end text without asking for more.
        assertEquals(1, asked[0]);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("我是有底线的哦~", retry.getText().toString());

        // No notify follows this call, yet the count reaches 2 after idling, so returning to
        // default rebinds the footer, which asks again.
        adapter.setStateDefault();
        idle();
        assertEquals(2, asked[0]);
        assertEquals(View.VISIBLE, loading.getVisibility());

        adapter.setLoadFailed();
        assertEquals("点击重试", retry.getText().toString());
        // Clicking retry in the failed state asks a third time and brings back the loading look at
        // once, with no looper idle needed.
        retry.performClick();
        assertEquals(3, asked[0]);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
    }

    /**
     * Runs every task queued on the main looper, which Robolectric otherwise leaves waiting, so
     * layout and posted work finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
