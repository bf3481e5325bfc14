/*
 * Shows a list of strings, one per row, putting each string into the tv_test_game_name text view
 * of recycler_test_game.
 */
package com.norvinex.tc5.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;

public class TestGameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TestGameAdapter() {
        super(R.layout.recycler_test_game);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_test_game_name, s);
    }
}
