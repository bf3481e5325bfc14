/*
 * Opens QuestionDetailActivity for question "2" with keyword "capital" and checks what each kind
 * of user sees: a login prompt when signed out, a membership prompt for a non-member, and the
 * answers for a member. A visit is stored as a SubjectSearchRecord unless it comes from history.
 * open waits until the title has loaded and either the answers or the prompt is visible, so it
 * fits every case.
 */
package com.norvinex.tc5.features.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.SignedIn;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class QuestionDetailActivityTest extends AppTest {

    private QuestionDetailActivity open(boolean fromHistory) {
        Intent intent = new Intent().putExtra("qid", "2").putExtra("keyword", "capital");
        // The extra is added only from history, so the other path has it absent rather than false.
        if (fromHistory) {
            intent.putExtra("isJumpFromHistory", true);
        }
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.question_title).contains("France")
                && (shown(activity, R.id.answers) || shown(activity, R.id.answer_prompt)));
        return activity;
    }

    private static String text(QuestionDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(QuestionDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<SubjectSearchRecord> records(QuestionDetailActivity a) {
        return GreenDaoManager.getInstance(a, "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao().loadAll();
    }

    @Test
    public void signedOutGetsLoginPromptAndVisitIsRecordedUnlessFromHistory() {
        QuestionDetailActivity activity = open(false);
        assertEquals("登录后查看答案", text(activity, R.id.answer_prompt));
        activity.findViewById(R.id.answer_prompt).performClick();
        assertEquals(PersonalLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<SubjectSearchRecord> stored = records(activity);
        // The first visit is stored once, with its id, keyword and title.
        assertEquals(1, stored.size());
        assertEquals("2", stored.get(0).getAskId());
        assertEquals("capital", stored.get(0).getSearchKeyWord());
        assertEquals("What is the capital of France?", stored.get(0).getAskTitle());

        // A second visit flagged as from history leaves the count at one.
        assertEquals(1, records(open(true)).size());
    }

    @Test
    public void memberSeesAnswersNonMemberSeesPrompt() {
        // The first seed account is signed in; it is not a member, so it gets the membership
        // prompt.
        SignedIn.as(Robolectric.buildActivity(SearchActivity.class).setup().get(), "13800138001", "123456");
        QuestionDetailActivity activity = open(false);
        assertEquals("开通会员后可查看答案", text(activity, R.id.answer_prompt));
        assertTrue(!shown(activity, R.id.answers));

        // The second account is made a member before it signs in, and a fresh screen is opened
        // because the old one already shows the prompt.
        server.makeMember(10002);
        SignedIn.as(activity, "13900139002", "abc12345");
        activity = open(false);
        assertTrue(!shown(activity, R.id.answer_prompt));
        assertTrue(text(activity, R.id.answers).contains("Paris"));
    }
}
