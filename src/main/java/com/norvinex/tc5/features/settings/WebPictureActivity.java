package com.norvinex.tc5.features.settings;

import com.norvinex.tc5.base.BaseActivity;

// SKELETON: to be written.
public class WebPictureActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }
}
