package com.norvinex.tc5.features.main;

import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.widget.XListView;

// SKELETON: to be written (issue 9).
public class FragmentKecheng extends BaseFragment {
    XListView xListView;

    @Override
    public int getContentView() {
        return 0;
    }
}
