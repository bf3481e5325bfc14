package com.norvinex.tc5.features.personal;

import com.norvinex.tc5.base.BaseActivity;

// SKELETON: to be written.
public class PersonalInfoActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }
}
