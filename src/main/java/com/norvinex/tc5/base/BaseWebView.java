/*
 * JavaScript is enabled in every instance at construction, including those inflated from XML,
 * which go through this two-argument constructor.
 */
package com.norvinex.tc5.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView: JavaScript on.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
