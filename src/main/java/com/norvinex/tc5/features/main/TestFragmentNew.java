/*
 * Lists exam news for the subject saved in preferences: the ids subject_cid, subject_sid and
 * subject_tid, with subject_name as the title. The page field is the shared state. onRefresh sets
 * it to 1, onLoadMore increments it, getData sends it, and onSuccess clears the list only when it
 * is 1. The title row opens ChoiceZhuanyeActivity with request code 100, and a matching result
 * refreshes from page 1. XListView calls onRefresh and onLoadMore through the listener set in
 * onViewCreated.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.kecheng.ShouYeZixun;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.ranking.SingleRankingActivity;
import com.norvinex.tc5.features.route.ChoiceZhuanyeActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab 0: the stored subject as title (tap to switch it) and that subject's exam news, in pages of
 * 10 with refresh and load more.
 */
public class TestFragmentNew extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_mkds)
    View ivMkds;
    @BindView(R.id.iv_allow)
    ImageView ivAllow;
    @BindView(R.id.fragment1_xlistview)
    XListView xListView;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    /**
     * The adapter reads this list directly, so it is changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    private final List<ShouYeZixun> listZixun = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * The 1-based page that the next getData requests.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.fragment_test_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If no subject has been stored yet, the title is empty.
        title.setText((String) PreferenceUtils.get("subject_name", ""));
        adapter = new CommonListViewAdapter<ShouYeZixun>(mContext, listZixun, R.layout.item_tuijian) {
            @Override
            public void convert(CommonListViewHolder helper, final ShouYeZixun item, int position) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getPublish_date());
                helper.setText(R.id.tv_laiyuan, item.getAuthor());
                helper.getView(R.id.tv_hot).setVisibility(item.getIshot() == 1 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_new).setVisibility(item.getIsnew() == 1 ? View.VISIBLE : View.GONE);
                // A row tap opens the article by its id and passes its title along.
                helper.getView(R.id.parent).setOnClickListener(v -> startActivity(new Intent(mContext, ZixunDetailActivity.class)
                        .putExtra("articleid", item.getArticle_id())
                        .putExtra("title", item.getTitle())));
            }
        };
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(this);
        // The first load asks for page 1, since page starts at 1.
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; after pages 1 and 2 have loaded, this asks for
        // page 3.
        page++;
        getData();
    }

    private void getData() {
        String deviceToken = getDeviceToken();
        // A signed-out user is sent with userid "0" and an empty username.
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("username", user != null ? user.getUsername() : "");
        map.put("iden", deviceToken);
        map.put("zixuncid", cid);
        map.put("zixunsid", sid);
        map.put("zixuntid", tid);
        // The token is computed from the same cid, sid, tid, userid, page and device token sent as
        // parameters in this map.
        map.put("token", getParamSign(cid, sid, tid, userid, page + "", deviceToken));
        map.put("pageIndex", page + "");
        // This size of 10 must match the full-page test in onSuccess that decides whether load
        // more stays enabled.
        map.put("pageSize", "10");
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "10");
        okManager.doPost(Constant.BASE_URL + "ZiXun/LoadExamZiXunList", map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeZixun>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // The view may already be unbound when the reply arrives, so nothing is touched
                // then.
                if (xListView == null) return;
                toast(msg, R.drawable.toast_error);
                xListView.stopRefresh();
                xListView.stopLoadMore(true);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeZixun>> response) {
                if (xListView == null) return;
                // Page 1 replaces the list and later pages append. A reply of 10 rows keeps load
                // more enabled, while 7 rows disable it.
                if (page == 1) {
                    listZixun.clear();
                }
                listZixun.addAll(response.data);
                adapter.notifyDataSetChanged();
                xListView.stopRefresh();
                // a full page may have a next one
                xListView.setPullLoadEnable(response.data.size() == 10);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    @OnClick({R.id.tv_mkds, R.id.ll_test_title, R.id.iv_title_find})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_test_title:
                Bundle bundle = new Bundle();
                bundle.putString("type", "qiehuan");
                // Request code 100 is the one onActivityResult checks for.
                openActivity(ChoiceZhuanyeActivity.class, bundle, 100);
                break;
            case R.id.iv_title_find:
                // The full list screen receives the three stored subject ids, each empty if not
                // yet set.
                startActivity(new Intent(mContext, ZixunListActivity.class)
                        .putExtra("class_id", (String) PreferenceUtils.get("subject_cid", ""))
                        .putExtra("subclass_id", (String) PreferenceUtils.get("subject_sid", ""))
                        .putExtra("threeclass_id", (String) PreferenceUtils.get("subject_tid", "")));
                break;
            case R.id.tv_mkds:
                // The tv_mkds view opens the ranking screen.
                openActivity(SingleRankingActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoiceZhuanyeActivity has stored the new subject; show it and its news
        if (requestCode == 100 && resultCode == 100 && data != null) {
            // The title comes from the result's "tname" extra, and onRefresh sets page back to 1
            // so the old subject's rows are replaced.
            title.setText(data.getStringExtra("tname"));
            onRefresh();
        }
    }
}
