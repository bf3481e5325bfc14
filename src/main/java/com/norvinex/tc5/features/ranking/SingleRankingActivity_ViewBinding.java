/*
 * Connects SingleRankingActivity's recycler and toolbar fields to the views with matching ids, and
 * clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, naming the field in
 * its message. unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.norvinex.tc5.features.ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class SingleRankingActivity_ViewBinding implements Unbinder {
  private SingleRankingActivity target;

  public SingleRankingActivity_ViewBinding(SingleRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleRankingActivity_ViewBinding(SingleRankingActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    SingleRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.toolbar = null;
  }
}
