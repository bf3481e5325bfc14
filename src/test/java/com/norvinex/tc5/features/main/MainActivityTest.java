/*
 * Runs MainActivity end to end against the stub server. The tests cover the first-run chain of
 * subject choice screens, the tabs loading their lists and reacting to login and EventBus
 * messages, and switching the subject from the title. Each next activity in the chain is built
 * from the previous one's started intent, and results are passed back by hand with receiveResult.
 * The chosen subject is kept in PreferenceUtils, which storeSubject fills to skip the first-run
 * path.
 */
package com.norvinex.tc5.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.ShouYeZixun;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.route.CandidateActivity;
import com.norvinex.tc5.features.route.ChoiceZhuanyeActivity;
import com.norvinex.tc5.features.route.SubjectListActivity;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.XListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void firstRunWalksTheSubjectChoiceIntoTheTabs() {
        // With no stored subject, MainActivity finishes at once and starts ChoiceZhuanyeActivity.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent toChoice = shadowOf(first).getNextStartedActivity();
        assertEquals(ChoiceZhuanyeActivity.class.getName(), toChoice.getComponent().getClassName());

        ChoiceZhuanyeActivity choice = Robolectric.buildActivity(ChoiceZhuanyeActivity.class, toChoice).setup().get();
        row(choice.findViewById(R.id.can_listview), 0).findViewById(R.id.tv_name).performClick(); // 经济管理类
        Intent toCandidate = shadowOf(choice).getNextStartedActivity();
        CandidateActivity candidate = Robolectric.buildActivity(CandidateActivity.class, toCandidate).setup().get();
        row(candidate.findViewById(R.id.can_listview), 0).findViewById(R.id.rl_parent).performClick(); // 专升本
        Intent toSubjects = shadowOf(candidate).getNextStartedActivity();
        SubjectListActivity subjects = Robolectric.buildActivity(SubjectListActivity.class, toSubjects).setup().get();
        ListView subjectList = subjects.findViewById(R.id.subject_listview);
        // Clicking row 1 finishes the subject list with result code 100 and the chosen ids; the
        // count of 2 shows that only the chosen major's subjects are listed.
        row(subjectList, 1).performClick();
        assertEquals(2, subjectList.getAdapter().getCount()); // 专升本's subjects of that major only
        assertTrue(subjects.isFinishing());
        assertEquals(100, shadowOf(subjects).getResultCode());
        Intent picked = shadowOf(subjects).getResultIntent();
        assertEquals("1/1/102/高等数学", picked.getStringExtra("cid") + "/" + picked.getStringExtra("sid") + "/"
                + picked.getStringExtra("tid") + "/" + picked.getStringExtra("tname"));

        // Results travel back up the chain: from subjects to candidate, then candidate's result to
        // choice, which stores the sid and tid and starts MainActivity.
        shadowOf(candidate).receiveResult(toSubjects, 100, picked);
        shadowOf(choice).receiveResult(toCandidate, shadowOf(candidate).getResultCode(), shadowOf(candidate).getResultIntent());
        assertEquals("1", PreferenceUtils.get("subject_sid", ""));
        assertEquals("102", PreferenceUtils.get("subject_tid", ""));
        // Built from the intent the choice screen started, MainActivity now finds a subject, stays
        // open and titles itself with the subject's name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(choice).getNextStartedActivity()).setup().get();
        assertFalse(main.isFinishing());
        assertEquals("高等数学", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tabsShowTheirDataFromTheServer() {
        storeSubject();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XListView news = main.findViewById(R.id.fragment1_xlistview);
        // The first news page fills 10 rows; the count comes from the wrapped adapter, so the
        // header and footer are left out.
        waitFor(() -> rows(news) == 10);
        // load more: the footer of a full page
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) news.getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, news)).getChildAt(0).performClick();
        waitFor(() -> rows(news) == 14); // 12 for every subject, 2 for this one

        main.findViewById(R.id.main_tab2).performClick();
        XListView courses = main.findViewById(R.id.fragment_kecheng_xlistview);
        waitFor(() -> rows(courses) == 10);
        // Switching tabs hides the home fragment instead of removing it.
        assertTrue(FragmentManager.getFragment(0).isHidden());

        main.findViewById(R.id.main_tab4).performClick();
        TextView name = main.findViewById(R.id.personal_name);
        View dot = main.findViewById(R.id.personal_msg_dot);
        assertEquals(View.GONE, dot.getVisibility()); // signed out
        main.findViewById(R.id.personal_user).performClick();
        assertEquals(PersonalLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Sign-in is simulated by storing a user and posting login_success; the name is checked
        // straight after the post, so the personal tab must update on this thread.
        StorageUser user = new StorageUser();
        user.userid = 10001;
        user.username = "13800138001";
        BaseApplication.getAppContext().updateUser(user);
        PreferenceUtils.put("sxb_u3", true);
        EventBus.getDefault().post(new EvenBusBean("login_success", ""));
        assertEquals("13800138001", name.getText().toString());
        waitFor(() -> dot.getVisibility() == View.VISIBLE); // the seed's unread messages
        // msg2PersonalFrag with "hide" clears the dot at once.
        EventBus.getDefault().post(new EvenBusBean("msg2PersonalFrag", "hide"));
        assertEquals(View.GONE, dot.getVisibility());

        // rx_setting opens a reminder dialog; confirming it leads to the system screen that allows
        // installs from unknown sources.
        EventBus.getDefault().post(new EvenBusBean("rx_setting", new byte[0]));
        ShadowDialog.getLatestDialog().findViewById(R.id.reminderdialog_sure).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void subjectTitleSwitchesThroughChoiceZhuanye() {
        storeSubject();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the title opens ChoiceZhuanyeActivity in switching mode, marked by the type
        // extra "qiehuan".
        main.findViewById(R.id.ll_test_title).performClick();
        Intent toChoice = shadowOf(main).getNextStartedActivity();
        assertEquals("qiehuan", toChoice.getStringExtra("type"));

        ChoiceZhuanyeActivity choice = Robolectric.buildActivity(ChoiceZhuanyeActivity.class, toChoice).setup().get();
        row(choice.findViewById(R.id.can_listview), 3).findViewById(R.id.tv_name).performClick();
        Intent toCandidate = shadowOf(choice).getNextStartedActivity();
        // The candidate and subject screens are skipped: a result with the new ids goes straight
        // to the choice screen, and its result goes on to MainActivity.
        shadowOf(choice).receiveResult(toCandidate, 100, new Intent().putExtra("cid", "2").putExtra("sid", "4")
                .putExtra("tid", "201").putExtra("tname", "语文"));
        shadowOf(main).receiveResult(toChoice, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());

        assertEquals("语文", ((TextView) main.findViewById(R.id.title)).getText().toString());
        XListView news = main.findViewById(R.id.fragment1_xlistview);
        // The news list reloads for the new subject, so the test waits for a title that only that
        // subject has.
        waitFor(() -> hasTitle(news, "高升专语文作文审题要点")); // the new subject's own news
    }

    /**
     * Stores a complete subject so that MainActivity opens the tabs instead of the first-run
     * choice.
     */
    private static void storeSubject() {
        PreferenceUtils.put("subject_cid", "1");
        PreferenceUtils.put("subject_sid", "1");
        PreferenceUtils.put("subject_tid", "101");
        PreferenceUtils.put("subject_name", "大学英语");
    }

    /** Row i of a list once the server's reply has filled it. */
    private static View row(ListView list, int i) {
        // Waits because the lists fill from server replies; the row is then built from the adapter
        // without being attached to the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Counts only the wrapped data rows and leaves out XListView's header and footer views.
     */
    private static int rows(XListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Scans the wrapped adapter's items, cast to ShouYeZixun, and returns true at the first
     * matching title.
     */
    private static boolean hasTitle(XListView list, String title) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            if (title.equals(((ShouYeZixun) adapter.getWrappedAdapter().getItem(i)).getTitle())) return true;
        }
        return false;
    }
}
