/*
 * Opens a WebView page from two intent extras: onCreate wires the toolbar's back, sets the fixed
 * title and installs both clients, and only then loads the URL, so the title callback is in place
 * before the page reports its title.
 */
package com.norvinex.tc5.features;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseWebView;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Shows the page of extra "url" under the title of extra "title", or the page's own title when none is
 * passed; the toolbar's back closes it.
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
        // The toolbar and web view are touched only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Kept final so the chrome client can check later whether a title was passed; null and
        // empty both count as none.
        final String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        // links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    toolbar.setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
