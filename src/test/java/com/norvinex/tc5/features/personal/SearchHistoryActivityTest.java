/*
 * Fills the greenDAO SubjectSearchRecord table with 12 records, then opens SearchHistoryActivity
 * and checks the list in order. The list must show newest first in pages of 10 plus a footer. A
 * row tap opens the question and a title tap reopens the search. A confirmed long press deletes
 * one record, and clear all empties the table and shows the empty view. confirm taps the positive
 * button of the latest dialog and then drains the main looper.
 */
package com.norvinex.tc5.features.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.gen.SubjectSearchRecordDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchHistoryActivityTest extends AppTest {

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.history_title)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's listener runs from a message
    }

    @Test
    public void listsNewestFirstInPagesDeletesAndReopens() {
        SubjectSearchRecordDao dao = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication(), "sxb_db_normal")
                .getDaoSession().getSubjectSearchRecordDao();
        for (long i = 1; i <= 12; i++) {
            // Ids are null so the DAO assigns them; the fifth value grows with i from 1000 to
            // 12000, and record 12 is expected first.
            dao.insert(new SubjectSearchRecord(null, String.valueOf(i), "kw" + i, "question " + i, 1000 * i, null, null, null));
        }
        SearchHistoryActivity activity = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_history);
        // The count of 11 is a page of 10 plus the footer; the holder check makes sure the first
        // row is bound before it is read.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("关键字：kw12", title(list, 0));

        // Scrolling to the footer at position 10 loads the next page: 12 records plus the footer
        // make 13.
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(11);
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        // Position 11 is the last record, so it is the oldest one, kw1.
        assertEquals("关键字：kw1", title(list, 11));

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("qid"));
        // The history flag is what stops QuestionDetailActivity from recording the visit again.
        assertTrue(opened.getBooleanExtra("isJumpFromHistory", false));
        // A tap on the title inside the row starts a new search for its keyword instead of opening
        // the question.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_title).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("kw12", again.getStringExtra("str"));

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        // The count drops at once after confirm, but the list redraws later, hence the wait below.
        assertEquals(11, dao.count());
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && title(list, 0).equals("关键字：kw11"));

        activity.findViewById(R.id.clear_all).performClick();
        confirm();
        assertEquals(0, dao.count());
        // The empty view is checked without a wait, right after the confirm has run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nodata).getVisibility());
    }
}
