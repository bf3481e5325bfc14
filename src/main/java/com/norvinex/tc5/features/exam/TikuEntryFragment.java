package com.norvinex.tc5.features.exam;

import com.norvinex.tc5.base.BaseFragment;

// SKELETON: to be written.
public class TikuEntryFragment extends BaseFragment {
    @Override
    public int getContentView() {
        return 0;
    }
}
