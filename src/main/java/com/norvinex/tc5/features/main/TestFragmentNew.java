package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.widget.XListView;

// SKELETON: to be written (issue 9).
public class TestFragmentNew extends BaseFragment {
    TextView title;
    View ivMkds;
    ImageView ivAllow;
    XListView xListView;
    RelativeLayout rlParent;

    @Override
    public int getContentView() {
        return 0;
    }

    void onViewClicked(View view) {
    }
}
