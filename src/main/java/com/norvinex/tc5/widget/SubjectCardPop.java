/*
 * Builds a popup answer card that fills its available space and shows exam questions as numbered
 * grids, so the user can jump to a question, clear answers per section, toggle a collect star and
 * submit. There are two ways to fill it. The four-map show fills fixed single, multi, judge and
 * mind sections. The keyed show builds one section per map key at runtime. In both, each section's
 * list is sorted ascending by sort, and that same list backs the adapter and the click lookup, so
 * a grid position maps straight to a bean. User actions go out through ClickListener, which must
 * be set before the collect, clear or submit buttons are tapped.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamRealCardItemAdapter;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.exam.ExamRealChoose;
import com.norvinex.tc5.bean.exam.ExamRealOption;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.utils.UIHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 仿真实战记录试题卡Pop
 */
public class SubjectCardPop {

    TextView paperTitle;

    LinearLayout normalLayout;
    /**
     * Container that createGridView empties and refills with one section view per key; onCreate
     * shows it when type is 1 and hides it when type is 0.
     */
    LinearLayout typeSubjectLayout;

    /**
     * Wrappers for the fixed four-map path; inflateData hides each one whose map is null or empty.
     */
    LinearLayout layoutSingle;
    LinearLayout layoutMulti;
    LinearLayout layoutJudge;
    LinearLayout layoutMind;

    /**
     * Fixed grids whose item clicks are bound once in bindEventWithType0 and whose adapters are
     * replaced on every four-map show.
     */
    GridView gvSingle;
    GridView gvMulti;
    GridView gvJudge;
    GridView gvMind;

    Button btnPost;
    private PopupWindow pop;
    private Context mContext;
    private View anchroView;
    /**
     * Chooses the layout in onCreate: 1 for keyed sections, 0 for the fixed sections; any other
     * value leaves visibility as inflated.
     */
    private int type;
    /**
     * Chooses what a keyed section's clear button does: 0 or 1 resets choice options, 2 resets
     * judge answers, and any other value makes the button do nothing; it is also posted in
     * choice-clear events and cached as text.
     */
    private int itemtype;
    private TextView count;
    private TextView tv_count;
    TextView tv_collect;
    TextView tv_single_clean;
    TextView tv_multi_clean;
    TextView tv_judge_clean;
    TextView tv_mind_clean;
    private ClickListener clickListener;
    /**
     * Each list is reused across shows and is both the adapter's data and the lookup for item
     * clicks, so its order is the on-screen order.
     */
    private List<PaperSubjectBean> singleList;
    private ExamRealCardItemAdapter adapterSingle;
    private List<PaperSubjectBean> multiList;
    private ExamRealCardItemAdapter adapterMulti;
    private List<PaperSubjectBean> judgeList;
    private ExamRealCardItemAdapter adapterJudge;
    private List<PaperSubjectBean> mindList;
    private ExamRealCardItemAdapter adapterMind;

    /**
     * Keyed-path state: a LinkedHashMap keeps sections in the iteration order of the map passed to
     * show, and adapters and grids are found by the same key.
     */
    private Map<String, List<PaperSubjectBean>> typeList;
    private Map<String, ExamRealCardItemAdapter> typeAdapterList;
    private Map<String, GridView> typeViewList;
    /**
     * Set after the first keyed inflate, so later keyed show calls keep the sections built first.
     */
    boolean hasInflated;
    OverScrollView scroll;
    /**
     * Receives the scroll view's over event; while null the event is dropped.
     */
    OverScrollView.OnOverListener overListener;

    /**
     * Collections are created before onCreate so every listener it binds refers to existing lists;
     * the popup and all views exist once the constructor returns.
     */
    public SubjectCardPop(Context context, View anchroView, int type, int itemtype) {
        mContext = context;
        this.anchroView = anchroView;
        this.type = type;
        this.itemtype = itemtype;
        singleList = new ArrayList<>();
        multiList = new ArrayList<>();
        judgeList = new ArrayList<>();
        mindList = new ArrayList<>();
        typeList = new LinkedHashMap<>();
        typeAdapterList = new HashMap<>();
        typeViewList = new HashMap<>();
        onCreate();
    }

    protected void onCreate() {
        // 获取需要在其中安插PopupWindow的视图容器
        View popcontentView = LayoutInflater.from(mContext).inflate(R.layout.pop_subject_card, null);
        // findView must run before bindEvent, which attaches listeners to the grids and post
        // button that findView looks up.
        findView(popcontentView);
        bindEvent();
        // The popup fills the width and height available to it.
        pop = new PopupWindow(popcontentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.PopDown2UpWindowAnim);
        //要为popWindow设置了一个背景，否则点击外面区域，popWindow不会消失
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置触摸外面时消失
        pop.setOutsideTouchable(true);
        // A focusable popup takes key events, so the back key closes it instead of reaching the
        // screen behind.
        pop.setFocusable(true);
        // The keyed layout hides three fixed grids but leaves gvMind as inflated.
        if (type == 1) {
            gvSingle.setVisibility(View.GONE);
            gvMulti.setVisibility(View.GONE);
            gvJudge.setVisibility(View.GONE);
            typeSubjectLayout.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            typeSubjectLayout.setVisibility(View.GONE);
        }
    }

    private void findView(View view) {
        count = (TextView) view.findViewById(R.id.count);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_collect = (TextView) view.findViewById(R.id.tv_collect);
        tv_single_clean = (TextView) view.findViewById(R.id.tv_single_clean);
        tv_multi_clean = (TextView) view.findViewById(R.id.tv_multi_clean);
        tv_judge_clean = (TextView) view.findViewById(R.id.tv_judge_clean);
        tv_mind_clean = (TextView) view.findViewById(R.id.tv_mind_clean);
        paperTitle = (TextView) view.findViewById(R.id.subject_title);
        btnPost = (Button) view.findViewById(R.id.post_card);

        normalLayout = (LinearLayout) view.findViewById(R.id.normal_layout);
        typeSubjectLayout = (LinearLayout) view.findViewById(R.id.type_subject_layout);

        layoutSingle = (LinearLayout) view.findViewById(R.id.layout_single);
        layoutMulti = (LinearLayout) view.findViewById(R.id.layout_multi);
        layoutJudge = (LinearLayout) view.findViewById(R.id.layout_judge);
        layoutMind = (LinearLayout) view.findViewById(R.id.layout_mind);

        gvSingle = (GridView) view.findViewById(R.id.gv_single_choice);
        gvMulti = (GridView) view.findViewById(R.id.gv_multi_choice);
        gvJudge = (GridView) view.findViewById(R.id.gv_judge);
        gvMind = (GridView) view.findViewById(R.id.gv_mind);

        scroll = (OverScrollView) view.findViewById(R.id.scroll);

        // Calls onCollect with no null check, then closes the card after the callback.
        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCollect();
                dismiss();
            }
        });
        // Forwards the scroll view's over event to whatever listener setOnOverListener stored at
        // the time of the event.
        scroll.setOnOverListener(new OverScrollView.OnOverListener() {
            @Override
            public void over() {
                if (overListener != null) {
                    overListener.over();
                }
            }
        });
        view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindEvent() {
        bindEventWithType0();
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission waits for a confirm dialog; on confirm the card closes first and then
                // onPostClick runs, and the negative button gets no listener here.
                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                        .setTitle("温馨提示")
                        .setMessage("您确定要交卷并查看结果吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pop.dismiss();
                                if (clickListener != null) {
                                    clickListener.onPostClick();
                                }
                            }
                        })
                        .setNegativeButton("继续做题", null)
                        .show();
            }
        });
    }

    /**
     * Binds the fixed grids once; each handler reads its list at click time, so it follows
     * whatever the latest four-map show put there.
     */
    private void bindEventWithType0() {
        gvSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes singleList directly because that list is the adapter's data,
                // sorted the same way the grid shows it.
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(singleList.get(position));
                }
            }
        });
        gvMulti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(multiList.get(position));
                }
            }
        });
        gvJudge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(judgeList.get(position));
                }
            }
        });
        gvMind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(mindList.get(position));
                }
            }
        });
    }

    /**
     * 展示试题卡
     *
     * @param typeList
     */
    public void show(Map<String, List<PaperSubjectBean>> typeList, String title, int collect, String count, String rightCount) {
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
            // Only the first call fills the sections because of hasInflated; title, star and
            // counts below are refreshed on every call.
            inflateData(typeList);
            // Handlers are rebound on each show and read typeList at click time, so they follow
            // the map's current lists.
            bindEventWithType1();
            paperTitle.setText(title);
            pop.showAsDropDown(anchroView, 0, 0);

            // Scrolls down by the scroll view's measured height so the card opens toward its lower
            // end.
            scroll.scrollTo(0, scroll.getMeasuredHeight());

            // A collect value of 1 shows the filled star, and any other value shows the outline
            // star.
            markCollect(collect == 1);
            this.count.setText(count);
            this.tv_count.setText(rightCount);
        }
    }

    private void inflateData(Map<String, List<PaperSubjectBean>> typeList) {
        if (hasInflated) return;
        this.typeList.clear();
        // putAll copies the map entries, not the lists, so the sort below reorders the caller's
        // lists in place.
        this.typeList.putAll(typeList);

        // Sections are built first so typeViewList already has a grid for each key when adapters
        // are attached below.
        createGridView();
        if (this.typeList != null && this.typeList.size() > 0) {
            Iterator iter = this.typeList.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                List<PaperSubjectBean> arrayList = this.typeList.get(key);

                if (arrayList != null) {
                    // Integer.compare avoids the overflow that subtraction could cause on extreme
                    // values; sort values 3, 1, 2 become 1, 2, 3, so grid position 0 is the bean
                    // with sort 1.
                    Collections.sort(arrayList, new Comparator<PaperSubjectBean>() {
                        @Override
                        public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                            return Integer.compare(o1.sort, o2.sort);//按照正序
                        }
                    });
                }
                ExamRealCardItemAdapter adapter = this.typeAdapterList.get(key);
                GridView gv = this.typeViewList.get(key);
                // A key seen for the first time gets a new adapter over its sorted list; a known
                // key only redraws, since its adapter already holds that list.
                if (adapter == null) {
                    adapter = new ExamRealCardItemAdapter(mContext, arrayList);
                    if (gv != null) {
                        gv.setAdapter(adapter);
                        // Every grid, keyed or fixed, is sized by the same call with the same
                        // arguments, so all sections share one sizing rule.
                        UIHelper.calGridViewWidthAndHeigh(6, gv, 75);
                    }
                    this.typeAdapterList.put(key, adapter);
                } else {
                    if (gv != null) {
                        adapter.notifyDataSetChanged();
                        UIHelper.calGridViewWidthAndHeigh(6, gv, 75);
                    }
                }
            }
        }
        hasInflated = true;
    }

    /**
     * Rebuilds the keyed container from scratch, with one inflated section per key, titled from
     * its first bean and given its own clear button and grid, which is recorded in typeViewList.
     */
    private void createGridView() {
        typeViewList.clear();
        typeSubjectLayout.removeAllViews();

        LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (typeList != null && typeList.size() > 0) {
            Iterator iter = typeList.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                final String key = (String) entry.getKey();

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_subjeccollection_layout_, null);
                if (view != null) {
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView tvClean = (TextView) view.findViewById(R.id.tv_clean);

                    // The title comes from element 0, so each key's list must hold at least one
                    // bean.
                    PaperSubjectBean paperSubjectBean = typeList.get(key).get(0);
                    if (paperSubjectBean != null) {
                        title.setText(paperSubjectBean.bTitle);
                    }

                    tvClean.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 0、1：选择题，清除选项；2：判断题
                            if (itemtype == 0 || itemtype == 1) {
                                List<PaperSubjectBean> subjectBeans = typeList.get(key);
                                for (PaperSubjectBean bean : subjectBeans) {
                                    bean.setTag(false);
                                    bean.userAnswerList.clear();
                                    bean.userAnswerStr = null;
                                    bean.setIsDone(0);
                                    // options is parsed as a count; for options "4", sublists 0 to
                                    // 3 of the option list, and of the choose list when present,
                                    // are unchecked, so both lists must hold at least that many
                                    // entries.
                                    for (int j = 0; j < Integer.parseInt(bean.options); j++) {
                                        for (ExamRealOption op : bean.getMyOptionList().get(j)) {
                                            op.checked = 0;
                                        }
                                        if (bean.getMyChooseList() != null) {
                                            for (ExamRealChoose op : bean.getMyChooseList().get(j)) {
                                                op.checked = 0;
                                            }
                                        }
                                    }
                                }
                                // onClean is called with no null check; other screens then hear of
                                // it through EventBus, a cached string records the cleared
                                // itemtype, and the grid redraws.
                                clickListener.onClean();
                                EventBus.getDefault().post(new EvenBusBean("cleanRealExamAnswerSelect", itemtype));
                                CacheUtils.putString(mContext, "JILU_EXAM_CLEAN_ANSWER_SELECT_SM", itemtype + "");
                                typeAdapterList.get(key).notifyDataSetChanged();
                            } else if (itemtype == 2) {
                                List<PaperSubjectBean> subjectBeans = typeList.get(key);
                                for (PaperSubjectBean bean : subjectBeans) {
                                    bean.setTag(false);
                                    bean.userAnswerStr = null;
                                    bean.setIsDone(0);
                                }
                                clickListener.onClean();
                                EventBus.getDefault().post(new EvenBusBean("cleanRealExamAnswerSubJudge", null));
                                CacheUtils.putString(mContext, "JILU_EXAM_CLEAN_ANSWER_SELECT_JG", "judge");
                                typeAdapterList.get(key).notifyDataSetChanged();
                            }
                        }
                    });

                    // Each section's grid has id gv_single_choice inside its own inflated view, so
                    // the lookup stays local to that section.
                    GridView itemGridView = (GridView) view.findViewById(R.id.gv_single_choice);
                    typeViewList.put(key, itemGridView);
                    typeSubjectLayout.addView(view, lpParams);
                }
            }
        }
    }

    /**
     * Binds each keyed grid by its key; the key is captured so a click looks up that section's
     * list and not whichever key the loop ended on.
     */
    private void bindEventWithType1() {
        if (typeViewList != null) {
            Iterator iter = typeViewList.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                final String key = (String) entry.getKey();

                typeViewList.get(key).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pop.dismiss();
                        if (clickListener != null) {
                            // Position maps into the same sorted list the adapter shows.
                            clickListener.onSubjectItemClick(typeList.get(key).get(position));
                        }
                    }
                });
            }
        }
    }

    /**
     * 展示试题卡
     *
     * @param singleSubjectMap
     * @param multiSubjectMap
     * @param judgeSubjectMap
     */
    public void show(Map<String, PaperSubjectBean> singleSubjectMap, Map<String, PaperSubjectBean> multiSubjectMap,
                     Map<String, PaperSubjectBean> judgeSubjectMap, Map<String, PaperSubjectBean> mindSubjectMap,
                     String title, int collect, String count, String rightCount, String doIdAll) {
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
            // Unlike the keyed path, this inflate has no once-only guard, so every call rebuilds
            // lists and adapters from the given maps.
            inflateData(singleSubjectMap, multiSubjectMap, judgeSubjectMap, mindSubjectMap);
            paperTitle.setText(title);
            pop.showAsDropDown(anchroView, 0, 0);

            scroll.scrollTo(0, scroll.getMeasuredHeight());

            markCollect(collect == 1);
            this.count.setText(count);
            this.tv_count.setText(rightCount);
            // Hides submit for history viewing; nothing in this class shows it again, so later
            // shows keep it hidden.
            if ("pricticeHistory".equals(doIdAll)) {
                btnPost.setVisibility(View.GONE);
            }
        }
    }

    private void markCollect(boolean isCollect) {
        Drawable drawableRight;
        if (isCollect) {
            drawableRight = mContext.getResources().getDrawable(R.mipmap.brush_test_starfill);
        } else {
            drawableRight = mContext.getResources().getDrawable(R.mipmap.brush_test_star);
        }
        // setCompoundDrawables draws the drawable within its own bounds, so they are set to its
        // minimum size first; with empty bounds nothing would appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv_collect.setCompoundDrawables(drawableRight, null, null, null);
    }

    /**
     * Handles the four sections the same way: a non-empty map shows its section and refills its
     * list, adapter and clear handler, and a null or empty map hides the section.
     */
    private void inflateData(Map<String, PaperSubjectBean> singleSubjectMap, Map<String, PaperSubjectBean> multiSubjectMap,
                             Map<String, PaperSubjectBean> judgeSubjectMap, Map<String, PaperSubjectBean> mindSubjectMap) {
        if (singleSubjectMap != null && singleSubjectMap.size() > 0) {
            layoutSingle.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> singleSubjectCollection = singleSubjectMap.values();
            // Cleared before addAll so repeated shows replace the beans instead of appending
            // duplicates.
            singleList.clear();
            singleList.addAll(singleSubjectCollection);
            // Map values come out in the map's own order, so sorting by sort fixes the grid order.
            Collections.sort(singleList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                    return Integer.compare(o1.sort, o2.sort);//按照正序
                }
            });
            adapterSingle = new ExamRealCardItemAdapter(mContext, singleList);
            gvSingle.setAdapter(adapterSingle);
            UIHelper.calGridViewWidthAndHeigh(6, gvSingle, 75);
            // The clear handler is replaced on each show and resets choice state exactly as the
            // keyed clear does for itemtype 0 or 1.
            tv_single_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PaperSubjectBean bean : singleList) {
                        bean.setTag(false);
                        bean.userAnswerList.clear();
                        bean.userAnswerStr = null;
                        bean.setIsDone(0);
                        for (int j = 0; j < Integer.parseInt(bean.options); j++) {
                            for (ExamRealOption op : bean.getMyOptionList().get(j)) {
                                op.checked = 0;
                            }
                            if (bean.getMyChooseList() != null) {
                                for (ExamRealChoose op : bean.getMyChooseList().get(j)) {
                                    op.checked = 0;
                                }
                            }
                        }
                    }
                    // onClean has no null check; the posted event and cache string both carry
                    // itemtype, just as in the keyed path.
                    clickListener.onClean();
                    EventBus.getDefault().post(new EvenBusBean("cleanRealExamAnswerSelect", itemtype));
                    CacheUtils.putString(mContext, "JILU_EXAM_CLEAN_ANSWER_SELECT_SM", itemtype + "");
                    adapterSingle.notifyDataSetChanged();
                }
            });
        } else {
            layoutSingle.setVisibility(View.GONE);
        }

        if (multiSubjectMap != null && multiSubjectMap.size() > 0) {
            layoutMulti.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> multiSubjectCollection = multiSubjectMap.values();
            multiList.clear();
            multiList.addAll(multiSubjectCollection);
            Collections.sort(multiList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                    return Integer.compare(o1.sort, o2.sort);//按照正序
                }
            });
            adapterMulti = new ExamRealCardItemAdapter(mContext, multiList);
            gvMulti.setAdapter(adapterMulti);
            UIHelper.calGridViewWidthAndHeigh(6, gvMulti, 75);
            tv_multi_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PaperSubjectBean bean : multiList) {
                        bean.setTag(false);
                        bean.userAnswerList.clear();
                        bean.userAnswerStr = null;
                        bean.setIsDone(0);
                        for (int j = 0; j < Integer.parseInt(bean.options); j++) {
                            for (ExamRealOption op : bean.getMyOptionList().get(j)) {
                                op.checked = 0;
                            }
                            if (bean.getMyChooseList() != null) {
                                for (ExamRealChoose op : bean.getMyChooseList().get(j)) {
                                    op.checked = 0;
                                }
                            }
                        }
                    }
                    clickListener.onClean();
                    EventBus.getDefault().post(new EvenBusBean("cleanRealExamAnswerSelect", itemtype));
                    CacheUtils.putString(mContext, "JILU_EXAM_CLEAN_ANSWER_SELECT_SM", itemtype + "");
                    adapterMulti.notifyDataSetChanged();
                }
            });
        } else {
            layoutMulti.setVisibility(View.GONE);
        }

        if (judgeSubjectMap != null && judgeSubjectMap.size() > 0) {
            layoutJudge.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> judgeSubjectCollection = judgeSubjectMap.values();
            judgeList.clear();
            judgeList.addAll(judgeSubjectCollection);
            Collections.sort(judgeList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                    return Integer.compare(o1.sort, o2.sort);//按照正序
                }
            });
            adapterJudge = new ExamRealCardItemAdapter(mContext, judgeList);
            gvJudge.setAdapter(adapterJudge);
            UIHelper.calGridViewWidthAndHeigh(6, gvJudge, 75);
            tv_judge_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PaperSubjectBean bean : judgeList) {
                        bean.setTag(false);
                        bean.userAnswerStr = null;
                        bean.setIsDone(0);
                    }
                    clickListener.onClean();
                    // Judge clearing sends no itemtype; the event carries null and the cache holds
                    // the fixed text "judge".
                    EventBus.getDefault().post(new EvenBusBean("cleanRealExamAnswerSubJudge", null));
                    CacheUtils.putString(mContext, "JILU_EXAM_CLEAN_ANSWER_SELECT_JG", "judge");
                    adapterJudge.notifyDataSetChanged();
                }
            });
        } else {
            layoutJudge.setVisibility(View.GONE);
        }
        if (mindSubjectMap != null && mindSubjectMap.size() > 0) {
            layoutMind.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> mindSubjectCollection = mindSubjectMap.values();
            mindList.clear();
            mindList.addAll(mindSubjectCollection);
            Collections.sort(mindList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                    return Integer.compare(o1.sort, o2.sort);//按照正序
                }
            });
            adapterMind = new ExamRealCardItemAdapter(mContext, mindList);
            gvMind.setAdapter(adapterMind);
            UIHelper.calGridViewWidthAndHeigh(6, gvMind, 75);
            tv_mind_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PaperSubjectBean bean : mindList) {
                        bean.setTag(false);
                        bean.userAnswerStr = null;
                        bean.setIsDone(0);
                    }
                    // Mind clearing only notifies the listener and redraws, with no EventBus post
                    // or cache write.
                    clickListener.onClean();
                    adapterMind.notifyDataSetChanged();
                }
            });
        } else {
            layoutMind.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the popup is not showing, so it can be called at any time.
     */
    public void dismiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callbacks for submit confirmation, question selection, section clearing and the collect tap;
     * onSubjectItemClick is called after the card closes.
     */
    public interface ClickListener {

        void onPostClick();

        void onSubjectItemClick(PaperSubjectBean item);

        void onClean();

        void onCollect();

    }

    /**
     * Stores the listener that findView's scroll handler forwards to; passing null stops the
     * forwarding.
     */
    public void setOnOverListener(OverScrollView.OnOverListener listener) {
        this.overListener = listener;
    }

    public interface OnOverListener {
        void over();
    }
}
