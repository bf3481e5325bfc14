package com.norvinex.tc5.features.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.sivin.Banner;

// SKELETON: to be written (issue 9).
public class FindFragment extends BaseFragment {
    RecyclerView rv_find;
    NewSwipeRefresh swipe;
    Banner banner;

    @Override
    public int getContentView() {
        return 0;
    }

    void onClick(View view) {
    }
}
