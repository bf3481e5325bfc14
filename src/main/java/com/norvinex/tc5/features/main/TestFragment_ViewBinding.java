/*
 * Connects a TestFragment to seven views in its layout: the constructor stores them in the
 * fragment's fields, and unbind clears them again. It installs no listeners. The constructor needs
 * the inflated root view. unbind can run only once, and a second call throws.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NewSwipeRefresh;

public class TestFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not of the given
    // class. A layout change therefore fails at bind time instead of leaving a null field.
    target.recycler_test = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recycler_test'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefresh'", NewSwipeRefresh.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_allow = Utils.findRequiredViewAsType(source, R.id.iv_allow, "field 'iv_allow'", ImageView.class);
    target.ll_test_title = Utils.findRequiredViewAsType(source, R.id.ll_test_title, "field 'll_test_title'", LinearLayout.class);
    target.iv_title_find = Utils.findRequiredViewAsType(source, R.id.iv_title_find, "field 'iv_title_find'", ImageView.class);
    target.iv_mkds = Utils.findRequiredViewAsType(source, R.id.iv_mkds, "field 'iv_mkds'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    // The fragment is copied to a local first so its fields can still be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields until it is bound again.
    target.recycler_test = null;
    target.swipeRefresh = null;
    target.title = null;
    target.iv_allow = null;
    target.ll_test_title = null;
    target.iv_title_find = null;
    target.iv_mkds = null;
  }
}
