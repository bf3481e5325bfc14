package com.norvinex.tc5.features.question;

import com.norvinex.tc5.base.BaseActivity;

// SKELETON: to be written.
public class QuestionDetailActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return 0;
    }
}
