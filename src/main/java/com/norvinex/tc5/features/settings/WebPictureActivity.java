package com.norvinex.tc5.features.settings;

import com.norvinex.tc5.features.WebActivity;

/**
 * The web screen for agreement pages (extras "url" and "title", as WebActivity).
 */
public class WebPictureActivity extends WebActivity {
}
