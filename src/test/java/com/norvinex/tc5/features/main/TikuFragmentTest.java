/*
 * Hosts TikuFragment in a bare FragmentActivity and checks which child fragment sits in its
 * R.id.container as the user moves through it. The first test starts from a stored seed user with
 * two interested exams. It picks one exam from the entry list, reopens the list from the exam
 * title, goes back, and finally clears the stack. The second test preloads the subject preferences
 * so that the exam page opens directly. Both tests read the visible child only through top, and
 * row lays out a RecyclerView so its children exist before they are clicked.
 */
package com.norvinex.tc5.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.exam.ExamSingleTypeFragment;
import com.norvinex.tc5.features.exam.TikuEntryFragment;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** TikuFragment hosted by a plain activity, as its caller would host it. */
public class TikuFragmentTest extends AppTest {

    @Test
    public void entryListPicksExamAndStackPops() {
        StorageUser user = new StorageUser();
        user.setUserid(10001); // seed: interested in 大学英语 and 高等数学 (专升本)
        BaseApplication.getAppContext().updateUser(user);
        // This is the same pair of writes, user plus sxb_u3, that ZixunDetailActivityTest.signIn
        // makes before the fragment is hosted.
        PreferenceUtils.put("sxb_u3", true);
        TikuFragment tiku = host();
        // The list is taken from the child that is on top right after hosting; keeping the
        // reference lets the next wait watch its adapter fill.
        RecyclerView list = top(tiku).getView().findViewById(R.id.rv_interested);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Index 1 is the second of the two rows the wait above counted.
        row(list, 1).performClick(); // posts interestedItem
        waitFor(() -> top(tiku) instanceof ExamSingleTypeFragment);
        TextView title = top(tiku).getView().findViewById(R.id.tv_exam_title);
        assertEquals("专升本", title.getText().toString());

        title.performClick(); // rxToSelectFrag: the entry list on top
        waitFor(() -> top(tiku) instanceof TikuEntryFragment);
        // needBack is true while the entry list is pushed above the exam page, and it turns false
        // again after the back tap below.
        assertTrue(tiku.needBack());
        ArrayList<View> back = new ArrayList<>();
        top(tiku).getView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick(); // tiku_frag_stack_back
        waitFor(() -> top(tiku) instanceof ExamSingleTypeFragment);
        assertFalse(tiku.needBack());

        title.performClick();
        waitFor(() -> top(tiku) instanceof TikuEntryFragment);
        tiku.clearStack(false); // drops the top tag, pops "exam" and all above it
        // After clearing, only the entry list is left, as one back stack entry and one fragment.
        waitFor(() -> tiku.getChildFragmentManager().getBackStackEntryCount() == 1);
        assertEquals(1, tiku.getChildFragmentManager().getFragments().size());
        assertTrue(top(tiku) instanceof TikuEntryFragment);
    }

    /** TikuFragment.initConfigFromPref reads the stored subject ids as strings. */
    @Test
    public void storedSubjectShowsExamPage() {
        PreferenceUtils.put("subject_cid", "1");
        PreferenceUtils.put("subject_sid", "1");
        PreferenceUtils.put("subject_tid", "101");
        PreferenceUtils.put("subject_name", "专升本");
        TikuFragment tiku = host();
        waitFor(() -> top(tiku) instanceof ExamSingleTypeFragment);
        assertEquals("专升本", ((TextView) top(tiku).getView().findViewById(R.id.tv_exam_title)).getText().toString());
    }

    /**
     * commitNow makes the fragment's view and child manager exist before host returns, so the
     * callers can read top at once.
     */
    private static TikuFragment host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TikuFragment tiku = new TikuFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tiku).commitNow();
        return tiku;
    }

    private static Fragment top(TikuFragment tiku) {
        return tiku.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so the RecyclerView creates its children; i is
     * a child index, which equals the adapter position only while the list sits at its top.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }
}
