/*
 * Shows a list of strings, one per row, putting each string into the tv_phone text view of
 * recycler_single_ranking.
 */
package com.norvinex.tc5.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;

public class SingleRankingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SingleRankingAdapter() {
        super(R.layout.recycler_single_ranking);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_phone, s);
    }
}
