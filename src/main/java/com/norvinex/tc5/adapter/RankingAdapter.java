/*
 * Shows a list of plain strings, one per row, placing each string in the tv_ranking_name text view
 * of recycler_ranking.
 */
package com.norvinex.tc5.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;

public class RankingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RankingAdapter() {
        super(R.layout.recycler_ranking);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_ranking_name, s);
    }
}
