package com.norvinex.tc5.features.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.widget.NewSwipeRefresh;

// SKELETON: to be written (issue 9).
public class TestFragment extends BaseFragment {
    RecyclerView recycler_test;
    NewSwipeRefresh swipeRefresh;
    TextView title;
    ImageView iv_allow;
    LinearLayout ll_test_title;
    ImageView iv_title_find;
    ImageView iv_mkds;

    @Override
    public int getContentView() {
        return 0;
    }
}
