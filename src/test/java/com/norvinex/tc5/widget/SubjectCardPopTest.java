/*
 * Robolectric tests of SubjectCardPop. Each test builds the popup on a set-up Activity and fills
 * it with questions parsed by done(). It then clicks the popup's views and checks section
 * visibility, sort order, cleared answers, cached values, EventBus events and ClickListener calls.
 * The first test drives fixed sections fed by id-keyed maps (constructor 0, 0). The second drives
 * titled sections built from a type-keyed map (1, 1), plus the post confirmation. Callbacks
 * collect in calls and posted EvenBusBeans in events, and the tests compare whole lists in order,
 * so an extra or missing call fails.
 */
package com.norvinex.tc5.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SubjectCardPopTest extends AppTest {

    private Activity activity;
    private View anchor;
    private final List<String> calls = new ArrayList<>();
    /**
     * Holds the tag, a space and the data of each EvenBusBean; missing data prints as null, which
     * is what the judge clean event expects.
     */
    private final List<String> events = new ArrayList<>();

    private final SubjectCardPop.ClickListener recorder = new SubjectCardPop.ClickListener() {
        public void onPostClick() {
            calls.add("post");
        }

        public void onSubjectItemClick(PaperSubjectBean item) {
            calls.add("item " + item.sort);
        }

        public void onClean() {
            calls.add("clean");
        }

        public void onCollect() {
            calls.add("collect");
        }
    };

    /**
     * EventBus's default thread mode delivers on the posting thread, so a click's event is already
     * in events when performClick returns.
     */
    @Subscribe
    public void onEvent(EvenBusBean bean) {
        events.add(bean.getTag() + " " + bean.getData());
    }

    @Before
    public void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor);
        EventBus.getDefault().register(this);
    }

    /** A done question: answered, with one row of a checked option and a checked choice. */
    private static PaperSubjectBean done(int sort, String title) {
        // Gson's fromJson(String) reads leniently, which allows the bare keys and single quotes
        // here; each question starts answered and tagged, with one checked entry in each nested
        // list.
        PaperSubjectBean bean = new Gson().fromJson("{sort:" + sort + ",bTitle:'" + title + "',options:'1',userAnswerStr:'A',"
                + "isDone:1,tag:true,myOptionList:[[{checked:1}]],myChooseList:[[{checked:1}]]}", PaperSubjectBean.class);
        bean.userAnswerList.put(0, "A");
        return bean;
    }

    private static void assertCleared(PaperSubjectBean bean) {
        assertFalse(bean.isTag());
        assertNull(bean.userAnswerStr);
        // isDone and the map size both start at 1, so a sum of 0 shows both were reset; clearing
        // only one of them leaves 1.
        assertEquals(0, bean.getIsDone() + bean.userAnswerList.size());
        assertEquals(0, bean.getMyOptionList().get(0).get(0).checked + bean.getMyChooseList().get(0).get(0).checked);
    }

    private static boolean showing(SubjectCardPop pop) {
        // Runs what the click posted to the main looper, so a queued dismiss or show has happened
        // before attachment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return pop.paperTitle.isAttachedToWindow();
    }

    private static Map<String, PaperSubjectBean> map(PaperSubjectBean... beans) {
        Map<String, PaperSubjectBean> map = new HashMap<>();
        // Keys are "id" plus sort, e.g. "id2"; HashMap order is unspecified, so any sorted order
        // seen in the grid comes from the popup.
        for (PaperSubjectBean b : beans) map.put("id" + b.sort, b);
        return map;
    }

    @Test
    public void fixedSectionsSortCleanAndCollect() {
        SubjectCardPop pop = new SubjectCardPop(activity, anchor, 0, 0);
        pop.setClickListener(recorder);
        PaperSubjectBean single2 = done(2, "单选题"), single1 = done(1, "单选题"), judge = done(3, "判断题");
        // Only the single and judge arguments get questions; the 1 yields the filled star checked
        // below, while the second test's 0 yields the plain one.
        pop.show(map(single2, single1), null, map(judge), null, "真题一", 1, "3", "2", "pricticeHistory");
        assertTrue(showing(pop));
        assertEquals("真题一", pop.paperTitle.getText().toString());
        assertEquals(View.VISIBLE, pop.layoutSingle.getVisibility());
        assertEquals(View.GONE, pop.layoutMulti.getVisibility());
        assertEquals(View.VISIBLE, pop.layoutJudge.getVisibility());
        assertEquals(View.GONE, pop.layoutMind.getVisibility());
        assertEquals(View.GONE, pop.btnPost.getVisibility());
        assertEquals(R.mipmap.brush_test_starfill, shadowOf(pop.tv_collect.getCompoundDrawables()[0]).getCreatedFromResId());
        // single2 went in first, yet item 0 has sort 1, so the popup orders questions by sort.
        assertEquals(1, ((PaperSubjectBean) pop.gvSingle.getAdapter().getItem(0)).sort);

        // Position 1 of the sorted grid is single2, which gives "item 2"; the item click also
        // closes the popup, hence the re-show.
        pop.gvSingle.performItemClick(null, 1, 1);
        assertFalse(showing(pop));
        pop.show(map(single2, single1), null, map(judge), null, "真题一", 0, "3", "2", "");
        pop.tv_single_clean.performClick();
        assertCleared(single1);
        assertCleared(single2);
        pop.tv_judge_clean.performClick();
        assertFalse(judge.isTag());
        assertEquals(0, judge.getIsDone());
        assertEquals("0", CacheUtils.getString(activity, "JILU_EXAM_CLEAN_ANSWER_SELECT_SM"));
        assertEquals("judge", CacheUtils.getString(activity, "JILU_EXAM_CLEAN_ANSWER_SELECT_JG"));
        pop.tv_collect.performClick();
        assertFalse(showing(pop));
        assertEquals(List.of("item 2", "clean", "clean", "collect"), calls);
        assertEquals(List.of("cleanRealExamAnswerSelect 0", "cleanRealExamAnswerSubJudge null"), events);
    }

    @Test
    public void typedSectionsTitledSortedCleanedAndPostedAfterConfirmation() {
        SubjectCardPop pop = new SubjectCardPop(activity, anchor, 1, 1);
        pop.setClickListener(recorder);
        PaperSubjectBean first = done(3, "单项选择题"), second = done(1, "单项选择题");
        Map<String, List<PaperSubjectBean>> typed = new LinkedHashMap<>();
        typed.put("single", new ArrayList<>(List.of(first, second)));
        typed.put("judge", new ArrayList<>(List.of(done(2, "判断题"))));
        pop.show(typed, "真题二", 0, "0", "0");
        assertEquals(R.mipmap.brush_test_star, shadowOf(pop.tv_collect.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(2, pop.typeSubjectLayout.getChildCount());
        LinearLayout section = (LinearLayout) pop.typeSubjectLayout.getChildAt(0);
        assertEquals("单项选择题", ((TextView) section.findViewById(R.id.title)).getText().toString());
        assertEquals("判断题", ((TextView) pop.typeSubjectLayout.getChildAt(1).findViewById(R.id.title)).getText().toString());
        GridView grid = section.findViewById(R.id.gv_single_choice);
        assertEquals(1, ((PaperSubjectBean) grid.getAdapter().getItem(0)).sort);

        // Each section has its own clean view; this one posts data 1, where the fixed single clean
        // posted 0.
        section.findViewById(R.id.tv_clean).performClick();
        assertCleared(first);
        assertCleared(second);
        assertEquals(List.of("cleanRealExamAnswerSelect 1"), events);
        // After sorting, position 1 holds first (sort 3), so "item 3" is recorded between "clean"
        // and "post".
        grid.performItemClick(null, 1, 1);

        pop.show(typed, "真题二", 0, "0", "0");
        pop.btnPost.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您确定要交卷并查看结果吗？", shadowOf(confirm).getMessage().toString());
        // Cancel keeps the popup up and records nothing; only the positive button yields "post".
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(showing(pop));
        pop.btnPost.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(showing(pop));
        assertEquals(List.of("clean", "item 3", "post"), calls);

        List<PaperSubjectBean> many = new ArrayList<>(); // many questions sharing each place
        // i * 7 % 3 equals i % 3, so sorts run 0, 1, 2 repeating and index 39 starts at 0.
        for (int i = 0; i < 40; i++) many.add(done(i * 7 % 3, "多项选择题"));
        new SubjectCardPop(activity, anchor, 1, 1).show(new LinkedHashMap<>(Map.of("multi", many)), "真题三", 0, "0", "0");
        // The caller's list is sorted in place: index 39 moved from 0 to 2.
        assertEquals(0, many.get(0).sort);
        assertEquals(2, many.get(39).sort);
    }
}
