package com.norvinex.tc5.features.main;

import com.norvinex.tc5.base.BaseActivity;

// SKELETON: to be written (issue 9).
public class MainActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }
}
