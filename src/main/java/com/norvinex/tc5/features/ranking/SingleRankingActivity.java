/*
 * Shows a ranking screen with a toolbar whose navigation button closes the activity and a vertical
 * list made of an inflated header followed by rows from SingleRankingAdapter. onCreate relies on
 * the superclass to set the content view and bind recycler and toolbar before they are used.
 * initRecycler then wires the list and fills it with locally built strings, with no network
 * request.
 */
package com.norvinex.tc5.features.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.SingleRankingAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class SingleRankingActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycler;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    SingleRankingAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_single_ranking;
    }

    @Override
    public int colorfulStatuesBar() {
        return getResources().getColor(R.color.text_color_vip_way_blue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarTextColor(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycler();
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the RecyclerView does not handle scroll gestures on
        // its own and scrolls together with any enclosing scrolling parent.
        recycler.setNestedScrollingEnabled(false);
        adapter = new SingleRankingAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // The header is inflated with a null parent, so layout params on its root in XML are not
        // applied; addHeaderView shows it above the first row.
        View head = LayoutInflater.from(mContext).inflate(R.layout.head_single_ranking,null);
        adapter.addHeaderView(head);
        recycler.setAdapter(adapter);
        // The ten rows are built by concatenation: index 0 gives "156****1520" and index 9 gives
        // "156****1529"; setNewData replaces whatever list the adapter held.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("156****152"+i);
        }
        adapter.setNewData(list);
    }
}
