package com.norvinex.tc5.features;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseWebView;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Shows the page of extra "url" under the title of extra "title"; the toolbar's back closes it.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.webView)
    BaseWebView webView;

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle(getIntent().getStringExtra("title"));
        // links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
