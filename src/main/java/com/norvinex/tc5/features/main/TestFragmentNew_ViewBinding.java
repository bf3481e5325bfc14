/*
 * Connects a TestFragmentNew to its views. The constructor finds five views under the given root
 * and stores them in the fragment's fields. It also sends clicks on three more views to the
 * fragment's onViewClicked. Those three clickable views are kept here so unbind can remove their
 * listeners. unbind clears everything and can run only once; after it the fragment's view fields
 * are null.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

public class TestFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how a second unbind call is
   * detected.
   */
  private TestFragmentNew target;

  /**
   * Kept only so unbind can remove the click listener that was installed on this view.
   */
  private View tvMkdsView;
  private View llTestTitleView;
  private View ivTitleFindView;

  @UiThread
  public TestFragmentNew_ViewBinding(final TestFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another class. So the layout must contain every one of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivMkds = Utils.findRequiredView(source, R.id.iv_mkds, "field 'ivMkds'");
    target.ivAllow = Utils.findRequiredViewAsType(source, R.id.iv_allow, "field 'ivAllow'", ImageView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", XListView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // iv_mkds and tv_mkds are separate ids: iv_mkds is stored as a field, and only tv_mkds gets a
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_mkds, "method 'onViewClicked'");
    tvMkdsView = view;
    // All three handlers pass the clicked view, so onViewClicked must tell them apart by id. The
    // debouncing listener drops taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_title, "method 'onViewClicked'");
    llTestTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_find, "method 'onViewClicked'");
    ivTitleFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragmentNew target = this.target;
    // A second call throws here. The local copy lets the fragment's fields be cleared after
    // this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivMkds = null;
    target.ivAllow = null;
    target.xListView = null;
    target.rlParent = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // fragment.
    tvMkdsView.setOnClickListener(null);
    tvMkdsView = null;
    llTestTitleView.setOnClickListener(null);
    llTestTitleView = null;
    ivTitleFindView.setOnClickListener(null);
    ivTitleFindView = null;
  }
}
