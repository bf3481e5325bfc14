/*
 * Adds 12 questions titled "pager question 1" to "pager question 12" to the stub data, then
 * searches for "pager" from SearchActivity. It checks paging: 10 rows plus the footer, then 12
 * plus the footer, and the footer's end-of-list text. Tapping the first row must open
 * QuestionDetailActivity with that question's id and the typed keyword.
 */
package com.norvinex.tc5.features.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTest {

    @Test
    public void typedKeywordListsMatchesLoadsMoreAndOpensQuestion() {
        // The counts below expect exactly these 12 questions to match the keyword.
        for (int i = 1; i <= 12; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", "p" + i);
            q.addProperty("title", "pager question " + i);
            q.addProperty("content", "A. yes  B. no");
            server.data.getAsJsonArray("questions").add(q);
        }
        // The screen starts with an empty keyword, so the search runs only after the typed text
        // and the tap.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("str", "").putExtra("type", 0)).setup().get();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("pager");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_search);
        waitFor(() -> list.getAdapter().getItemCount() == 11); // a page of 10 and the footer

        // Scrolling to the footer at position 10 requests the second page, which holds 2 rows, for
        // 13 items in all.
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        // After the short page, the footer's btn_retry shows the end-of-list text instead of a
        // retry.
        waitFor(() -> "我是有底线的哦~".equals(((TextView) list.findViewById(R.id.btn_retry)).getText().toString()));

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("pager question 1", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        first.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", opened.getStringExtra("qid"));
        // The keyword passed on is the one typed, not the empty "str" extra the screen opened
        // with.
        assertEquals("pager", opened.getStringExtra("keyword"));
    }
}
