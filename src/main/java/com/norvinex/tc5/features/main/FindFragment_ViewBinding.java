/*
 * Binds three views of FindFragment's layout to its fields and sends clicks on three other views
 * to its single onClick method. The clicked views are kept in fields only so unbind can remove
 * their listeners later. unbind drops every reference and can run just once per binding.
 */
package com.norvinex.tc5.features.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.sivin.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can take the click listener off this view.
   */
  private View viewRlRanking;

  private View viewRlTest;

  private View viewTvSign;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.rv_find = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rv_find'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", NewSwipeRefresh.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The message names the handler method, so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.rl_ranking, "method 'onClick'");
    viewRlRanking = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test, "method 'onClick'");
    viewRlTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClick'");
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_find = null;
    target.swipe = null;
    target.banner = null;

    // Listeners are removed as well as references, so views that outlive the binding stop calling
    // into the fragment.
    viewRlRanking.setOnClickListener(null);
    viewRlRanking = null;
    viewRlTest.setOnClickListener(null);
    viewRlTest = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
  }
}
