package com.norvinex.tc5.features;

import com.norvinex.tc5.base.BaseActivity;

// SKELETON: to be written.
public class WebActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }
}
