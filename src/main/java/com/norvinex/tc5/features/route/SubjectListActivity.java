package com.norvinex.tc5.features.route;

import com.norvinex.tc5.base.BaseActivity;

// SKELETON: to be written.
public class SubjectListActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }
}
