/*
 * Shows the question whose id arrives as extra "qid", and its answers. Two requests start together
 * in onCreate, and both use params() built from that id. A successful question request fills the
 * title and content, and may store a search record. The answers request fills the answers field,
 * and showAnswers decides what is visible. showAnswers runs again in onResume, so coming back to
 * this screen re-checks membership with the current user field.
 */
package com.norvinex.tc5.features.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.ques.AnswerBean;
import com.norvinex.tc5.bean.ques.QuestionDetail;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.bean.resp.AnswerResp;
import com.norvinex.tc5.bean.resp.QuestionDetailResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A question (extra "qid") and its answers; the answers show to answer members only. Unless opened
 * from the search history, the visit is stored as a search record with its keyword.
 */
public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.question_title)
    WordImgChaosTextView questionTitle;
    @BindView(R.id.question_content)
    WordImgChaosTextView questionContent;
    @BindView(R.id.answers)
    WordImgChaosTextView answersView;
    @BindView(R.id.answer_prompt)
    TextView answerPrompt;

    private String qid;
    /**
     * This stays null until the answers request succeeds, and showAnswers does nothing while it is
     * null.
     */
    private List<AnswerBean> answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The prompt acts only for signed-out users; tapping it while signed in does nothing.
        answerPrompt.setOnClickListener(v -> {
            if (user == null) {
                openActivity(PersonalLoginActivity.class);
            }
        });
        qid = getIntent().getStringExtra("qid");
        loadQuestion();
        loadAnswers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAnswers();
    }

    /**
     * A new map is built for each request, with the token computed from qid and the device token.
     */
    private Map<String, String> params() {
        String iden = getDeviceToken();
        Map<String, String> map = new HashMap<>();
        map.put("qid", qid);
        map.put("iden", iden);
        map.put("token", getParamSign(qid, iden));
        return map;
    }

    private void loadQuestion() {
        // Only the question request shows and hides progress; the answers request runs without it.
        showProgress();
        okManager.doPost(Constant.BASE_URL + "ask/QuestionDetail.ashx", params(), new OkHttpManager.ResultCallback<QuestionDetailResp>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(QuestionDetailResp resp) {
                hideProgress();
                QuestionDetail detail = resp.data.AskInfo;
                questionTitle.setHtmlFromString(detail.title);
                questionContent.setHtmlFromString(detail.content);
                // The extra defaults to false, so a record is saved unless the caller set it to
                // true.
                if (!getIntent().getBooleanExtra("isJumpFromHistory", false)) {
                    saveRecord(detail);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private void saveRecord(QuestionDetail detail) {
        // The keyword is null when the caller passed none. The time is stored in milliseconds.
        SubjectSearchRecord record = new SubjectSearchRecord(null, qid, getIntent().getStringExtra("keyword"),
                detail.title, System.currentTimeMillis(), null, null, null);
        // Every visit inserts a new row, so opening the same question twice adds two records.
        GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao().insert(record);
    }

    private void loadAnswers() {
        okManager.doPost(Constant.BASE_URL + "ask/QuestionAnswers.ashx", params(), new OkHttpManager.ResultCallback<AnswerResp>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(AnswerResp resp) {
                // A null answer list becomes an empty one, so members see "暂无答案" instead of
                // nothing.
                answers = resp.data.ZJAnswer != null ? resp.data.ZJAnswer : new ArrayList<>();
                showAnswers();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /** Members see the answers; others a prompt, which takes a signed-out user to login. */
    private void showAnswers() {
        if (answers == null) {
            return;
        }
        // Membership is checked on every call, so each return to the screen uses the current
        // result.
        boolean vip = VipChecker.isAnswerVip(mContext, user);
        answersView.setVisibility(vip ? View.VISIBLE : View.GONE);
        answerPrompt.setVisibility(vip ? View.GONE : View.VISIBLE);
        if (vip) {
            List<String> texts = new ArrayList<>();
            for (AnswerBean answer : answers) {
                texts.add(answer.content);
            }
            // Answers are joined with two line breaks: A, B and C give "A<br/><br/>B<br/><br/>C".
            answersView.setHtmlFromString(texts.isEmpty() ? "暂无答案" : TextUtils.join("<br/><br/>", texts));
        } else {
            // Signed-in non-members are asked to become members, while signed-out users are asked
            // to log in.
            answerPrompt.setText(user == null ? "登录后查看答案" : "开通会员后可查看答案");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_question_detail;
    }
}
