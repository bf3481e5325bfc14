/*
 * Pages through KeCheng/LoadShouYeKcList into listKc, which the list adapter renders row by row.
 * The page field is the only state between calls: onRefresh resets it to 1, onLoadMore advances
 * it, and getData sends whatever it holds. A reply for page 1 replaces the list, while later pages
 * append to it.
 */
package com.norvinex.tc5.features.main;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab 2: the courses, in pages of 10 with refresh and load more.
 */
public class FragmentKecheng extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.fragment_kecheng_xlistview)
    XListView xListView;

    private final List<ShouYeKc> listKc = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * One-based page sent as pageIndex; a value of 1 also means the next reply replaces the list.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.fragment_kecheng;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CommonListViewAdapter<ShouYeKc>(mContext, listKc, R.layout.item_kecheng) {
            @Override
            public void convert(CommonListViewHolder holder, ShouYeKc item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                // Joins lecturer, hours and buyers: a lecturer with 12 hours and 300 buyers reads
                // as that name · 12课时 · 300人已购.
                holder.setText(R.id.tv_lec, item.getLec_name() + " · " + item.getHours() + "课时 · " + item.getBuy_times() + "人已购");
                // A price above 0 is shown with two decimals, so 99.5 shows as ¥99.50; 0 or less
                // shows 免费.
                holder.setText(R.id.tv_price, item.getBuyprice() > 0 ? String.format("¥%.2f", item.getBuyprice()) : "免费");
                Glide.with(mContext).load(item.getShipin_image()).into((ImageView) holder.getView(R.id.iv_image));
            }
        };
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, so getData sends the new number.
        page++;
        getData();
    }

    private void getData() {
        String iden = getDeviceToken();
        Map<String, String> map = new HashMap<>();
        map.put("userid", user != null ? String.valueOf(user.getUserid()) : "0");
        map.put("iden", iden);
        // Unlike the user id, the token here is always the device signature, even for a signed-in
        // user.
        map.put("token", getParamSign(iden));
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "10");
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        okManager.doPost(Constant.BASE_URL + "KeCheng/LoadShouYeKcList", map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // Views are null once the bindings are cleared, so a reply arriving after that is
                // dropped.
                if (xListView == null) return;
                toast(msg, R.drawable.toast_error);
                xListView.stopRefresh();
                xListView.stopLoadMore(true);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> response) {
                if (xListView == null) return;
                if (page == 1) {
                    listKc.clear();
                }
                listKc.addAll(response.data);
                adapter.notifyDataSetChanged();
                xListView.stopRefresh();
                // Load more stays on only after a full page. Ten items keep it on, while 4 items
                // on page 2 (14 in all) turn it off.
                xListView.setPullLoadEnable(response.data.size() == 10);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }
}
