package com.norvinex.tc5.features.main;

import com.norvinex.tc5.base.BaseFragment;

// SKELETON: to be written.
public class PersonalFragmentNew extends BaseFragment {
    @Override
    public int getContentView() {
        return 0;
    }
}
