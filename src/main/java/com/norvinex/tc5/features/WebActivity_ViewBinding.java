/*
 * Looks up the required views when constructed and assigns them into the target's fields; unbind
 * clears those fields and forgets the target. findRequiredViewAsType fails at construction if a
 * view is missing or of another type.
 */
package com.norvinex.tc5.features;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseWebView;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Binds WebActivity's toolbar and web view; also serves WebPictureActivity.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
