package com.norvinex.tc5.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.MemberPrice;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;
import com.norvinex.tc5.bean.exam.ExamRealChoose;
import com.norvinex.tc5.bean.exam.ExamRealOption;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.bean.ques.AskCollectBean;
import com.norvinex.tc5.bean.ques.QuestionSubject;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.AwardListResp;
import com.norvinex.tc5.engine.DefaultRecycleViewSetter;
import com.norvinex.tc5.utils.MyImageSpan;
import com.norvinex.tc5.widget.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each adapter bound in a RecyclerView set up by DefaultRecycleViewSetter, laid out, its rows read. */
public class AdaptersTest extends AppTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void bind(RecyclerView.Adapter<?> adapter) {
        list = new RecyclerView(activity);
        new DefaultRecycleViewSetter(activity, list, adapter).setDiverStyle(Color.RED, 3).set();
        activity.setContentView(list);
        relayout();
    }

    private void relayout() {
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private <V extends View> V view(int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    private boolean shown(int row, int id) {
        return view(row, id).getVisibility() == View.VISIBLE;
    }

    private int background(int row, int id) {
        return shadowOf(view(row, id).getBackground()).getCreatedFromResId();
    }

    private static <T> List<T> json(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Test
    public void editableListsShowChecksOnlyWhileEditing() {
        List<AskCollectBean> asks = json("[{addTime:'05-01',context:'<b>问一</b>',isSelected:true},{addTime:'05-02'}]",
                new TypeToken<List<AskCollectBean>>() {}.getType());
        AskCollectAdapter askAdapter = new AskCollectAdapter(activity, asks);
        bind(askAdapter);
        assertEquals("05-01", text(0, R.id.time));
        assertEquals("问一", text(0, R.id.des));
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(3, list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());
        assertFalse(shown(0, R.id.rb_delete_check));
        askAdapter.edit(true);
        relayout();
        assertEquals(R.drawable.notify_delete_selected, background(0, R.id.rb_delete_check));
        assertEquals(R.drawable.notify_delete_unselected, background(1, R.id.rb_delete_check));
        askAdapter.edit(false);
        relayout();
        assertFalse(asks.get(0).isSelected || shown(0, R.id.rb_delete_check));

        List<ErrorSubject> subjects = json("[{addTime:'05-03',title:'题一',context:'选项',selected:true}]",
                new TypeToken<List<ErrorSubject>>() {}.getType());
        MyCollectionAdapter collection = new MyCollectionAdapter(activity, subjects, true);
        collection.edit(true);
        bind(collection);
        assertEquals("题一", text(0, R.id.subject_title));
        assertEquals("选项", text(0, R.id.subject_option));
        assertEquals(R.drawable.notify_delete_selected, background(0, R.id.rb_delete_check));
        collection.edit(false);
        assertFalse(subjects.get(0).selected);

        ErrorSubjectAdapter errors = new ErrorSubjectAdapter(activity, subjects, true);
        bind(errors);
        assertEquals("选项", text(0, R.id.subject_option));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(R.mipmap.brush_test_starfill, shadowOf(((android.widget.ImageView) view(0, R.id.like)).getDrawable()).getCreatedFromResId());
        bind(new ErrorSubjectAdapter(activity, subjects));
        assertFalse(shown(0, R.id.subject_option));
        assertEquals(R.drawable.err_collection, shadowOf(((android.widget.ImageView) view(0, R.id.like)).getDrawable()).getCreatedFromResId());

        List<ExamPricticeHistory> history = json("[{PaperName:'',adResp:{Name:'推广'}},{PaperName:'模拟卷',StartTime:'05-04',score:85}]",
                new TypeToken<List<ExamPricticeHistory>>() {}.getType());
        ExamPricticeHitoryAdapter historyAdapter = new ExamPricticeHitoryAdapter(activity, history);
        historyAdapter.edit(true);
        bind(historyAdapter);
        assertEquals("推广", text(0, R.id.title));
        assertEquals("得分: 100", text(0, R.id.score));
        assertEquals("得分: 85", text(1, R.id.score));
        Spanned score = (Spanned) ((TextView) view(1, R.id.score)).getText();
        ForegroundColorSpan gold = score.getSpans(0, score.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, score.getSpanStart(gold));
        assertEquals(6, score.getSpanEnd(gold));
        assertFalse(shown(0, R.id.rb_delete_check));
        assertTrue(shown(1, R.id.rb_delete_check));
    }

    /** A row bound again to another item shows only that item's texts, colours and banner. */
    @Test
    public void reboundRowsKeepNothingOfTheirLastItem() throws Exception {
        List<AskCollectBean> asks = json("[{context:'问一'}]", new TypeToken<List<AskCollectBean>>() {}.getType());
        bind(new AskCollectAdapter(activity, asks));
        asks.get(0).context = "";
        relayout();
        assertEquals("", text(0, R.id.des));

        List<ErrorSubject> subjects = json("[{title:'题一',context:'选项'}]", new TypeToken<List<ErrorSubject>>() {}.getType());
        ErrorSubject subject = subjects.get(0);
        bind(new MyCollectionAdapter(activity, subjects, true));
        subject.title = subject.context = "";
        relayout();
        assertEquals("", text(0, R.id.subject_title) + text(0, R.id.subject_option));
        subject.title = "题一";
        subject.context = "选项";
        bind(new ErrorSubjectAdapter(activity, subjects, true));
        subject.title = subject.context = "";
        relayout();
        assertEquals("", text(0, R.id.subject_title));
        assertFalse(shown(0, R.id.subject_option));

        List<SubjectSearchRecord> records = new ArrayList<>(List.of(new SubjectSearchRecord(null, "1", "kw", "题二", 1000L, null, null, null)));
        bind(new SearchHistoryAdapter(activity, records));
        records.get(0).askTitle = "";
        relayout();
        assertEquals("", text(0, R.id.ask_content));

        List<ExamRealChoose> chooses = json("[{contant:'甲',num:'A',checked:1}]", new TypeToken<List<ExamRealChoose>>() {}.getType());
        bind(new GeneratChooseAdapter(activity, chooses));
        chooses.get(0).checked = 0; // no colour mode stored: the normal colours
        relayout();
        assertEquals(activity.getColor(R.color.skin_text_color), ((TextView) view(0, R.id.tv_content)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.skin_text_color), ((TextView) view(0, R.id.index)).getCurrentTextColor());

        CacheUtils.putString(activity, "APPLYID", "app");
        CacheUtils.putString(activity, "INFOID", "banner");
        QuestionSubject question = new QuestionSubject();
        question.title = question.content = "题三";
        question.isAddBanner = true;
        bind(new SearchQuestionAdapter(activity, new ArrayList<>(List.of(question))));
        relayout();
        assertEquals(1, ((ViewGroup) view(0, R.id.ad_container)).getChildCount());
        question.adResp = new AdResp(); // an item with its ad can be saved or handed on
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(question);
    }

    @Test
    public void textRowsAwardsAndHotAds() {
        RankingAdapter ranking = new RankingAdapter();
        ranking.setNewData(new ArrayList<>(Arrays.asList("张三", "李四")));
        bind(ranking);
        assertEquals("李四", text(1, R.id.tv_ranking_name));
        TestGameAdapter games = new TestGameAdapter();
        games.setNewData(new ArrayList<>(Arrays.asList("闯关")));
        bind(games);
        assertEquals("闯关", text(0, R.id.tv_test_game_name));

        TestRecyclerAdapter ads = new TestRecyclerAdapter();
        ads.setNewData(json("[{Name:'热门',IsTuiJian:true},{Name:'普通'}]", new TypeToken<List<AdResp>>() {}.getType()));
        bind(ads);
        Spanned hot = (Spanned) ((TextView) view(0, R.id.tv_title)).getText();
        assertEquals("  热门", hot.toString());
        MyImageSpan icon = hot.getSpans(0, hot.length(), MyImageSpan.class)[0];
        assertEquals(0, hot.getSpanStart(icon));
        assertEquals(1, hot.getSpanEnd(icon));
        assertEquals("普通", text(1, R.id.tv_title));

        AwardListResp awards = new Gson().fromJson("{PrizeList:["
                + "{PrizeName:'满减券',Unit:'元',CouponCategory:'满减',Amount:10,IsUsed:true,CouponUrl:'http://x'},"
                + "{PrizeName:'会员',Unit:'天',Amount:7,HasTimeOut:1},"
                + "{PrizeName:'折扣券',Unit:'元',CouponCategory:'折',Amount:8}]}", AwardListResp.class);
        AwardListAdapter award = new AwardListAdapter();
        award.setNewData(awards.PrizeList);
        bind(award);
        assertEquals("10", text(0, R.id.tv_award_item_num));
        assertTrue(shown(0, R.id.tv_yuan) && !shown(0, R.id.tv_tian));
        assertTrue(shown(0, R.id.iv_is_use) && shown(0, R.id.view_un) && shown(0, R.id.tv_get));
        assertTrue(shown(1, R.id.tv_tian) && !shown(1, R.id.tv_yuan));
        assertEquals("天", text(1, R.id.tv_tian));
        assertTrue(shown(1, R.id.view_un) && !shown(1, R.id.iv_is_use) && !shown(1, R.id.tv_get));
        assertEquals("折", text(2, R.id.tv_tian));
        assertTrue(shown(2, R.id.tv_tian) && !shown(2, R.id.tv_yuan) && !shown(2, R.id.view_un));
    }

    @Test
    public void optionPointAndPriceRows() {
        List<ExamRealOption> options = json("[{checked:1,type:1,row:0,answerAr:['AC']},{checked:1,type:1,row:0,answerAr:['AC']},"
                + "{checked:0,type:1,row:0,answerAr:['AC']}]", new TypeToken<List<ExamRealOption>>() {}.getType());
        for (ExamRealOption o : options) {
            o.userAnswerList = new android.util.SparseArray<>();
            o.userAnswerList.put(0, "AB");
        }
        GeneratOptionsAdapter optionAdapter = new GeneratOptionsAdapter(activity, options);
        bind(optionAdapter);
        assertEquals("", text(0, R.id.index));
        assertEquals(R.drawable.t_gou, background(0, R.id.index));
        assertEquals(R.drawable.ti_off, background(1, R.id.index));
        assertEquals("C", text(2, R.id.index));
        assertEquals(R.drawable.sp_exam_real_grey_circle, background(2, R.id.index));
        options.get(0).userAnswerList = null;
        optionAdapter.cleanAnswerSelct(1);
        relayout();
        assertEquals("A", text(0, R.id.index));
        assertEquals(R.drawable.sp_exam_real_grey_circle, background(0, R.id.index));
        List<ExamRealOption> otherRow = json("[{checked:0,type:1,row:1,answerAr:['AC','B']}]", new TypeToken<List<ExamRealOption>>() {}.getType());
        otherRow.get(0).userAnswerList = new android.util.SparseArray<>();
        otherRow.get(0).userAnswerList.put(0, "AB"); // only row 0 answered
        bind(new GeneratOptionsAdapter(activity, otherRow));
        assertEquals("A", text(0, R.id.index));

        List<ExamRealChoose> chooses = json("[{contant:'甲',num:'A',checked:1,row:0,answerAr:['A']},"
                + "{contant:'乙',num:'B',checked:1,row:0,answerAr:['A']},{contant:'丙',num:'C'}]",
                new TypeToken<List<ExamRealChoose>>() {}.getType());
        for (ExamRealChoose c : chooses) {
            c.userAnswerList = new android.util.SparseArray<>();
            c.userAnswerList.put(0, "AB");
        }
        bind(new GeneratChooseAdapter(activity, chooses));
        assertEquals("甲", text(0, R.id.tv_content));
        assertEquals(R.drawable.t_gou, background(0, R.id.index));
        assertEquals(activity.getColor(R.color.main), ((TextView) view(0, R.id.tv_content)).getCurrentTextColor());
        assertEquals(R.drawable.ti_off, background(1, R.id.index));
        assertEquals(activity.getColor(R.color.vip_orange), ((TextView) view(1, R.id.tv_content)).getCurrentTextColor());
        assertEquals("C", text(2, R.id.index));
        assertEquals(R.drawable.sp_exam_real_grey_circle, background(2, R.id.index));

        List<ExamPoint> points = json("[{loname:'集合',allCounts:12,shipinid:3},{loname:'函数',allCounts:0}]",
                new TypeToken<List<ExamPoint>>() {}.getType());
        ExamPointAdapter pointAdapter = new ExamPointAdapter(activity, points);
        List<ExamPoint> clicked = new ArrayList<>();
        pointAdapter.setOnComplexCombineClickListener(clicked::add);
        pointAdapter.setOnComplexStudyClickListener(clicked::add);
        bind(pointAdapter);
        assertEquals("集合（12）", text(0, R.id.name));
        assertTrue(shown(0, R.id.complex_combine) && shown(0, R.id.complex_study));
        assertFalse(shown(1, R.id.complex_combine) || shown(1, R.id.complex_study));
        view(0, R.id.complex_combine).performClick();
        view(0, R.id.complex_study).performClick();
        assertEquals(Arrays.asList(points.get(0), points.get(0)), clicked);

        List<MemberPrice> prices = json("[{title:'年卡',price:98,checked:true},{title:'月卡',price:18.5}]",
                new TypeToken<List<MemberPrice>>() {}.getType());
        bind(new MemberPriceAdapter(activity, prices));
        assertEquals("98.0", text(0, R.id.des));
        assertEquals("", text(0, R.id.old_price));
        assertTrue(shown(0, R.id.tj) && !shown(1, R.id.tj));
        assertEquals(R.drawable.sp_vip_price_check, background(0, R.id.container));
        assertEquals(R.drawable.sp_vip_price_uncheck, background(1, R.id.container));
    }
}
