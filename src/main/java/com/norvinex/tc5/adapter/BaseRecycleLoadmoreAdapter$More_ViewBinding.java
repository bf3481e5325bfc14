/*
 * Looks up the load layout and retry text of BaseRecycleLoadmoreAdapter.More by id and typed class
 * and stores them in its fields, and unbind() clears them again.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class BaseRecycleLoadmoreAdapter$More_ViewBinding implements Unbinder {
  private BaseRecycleLoadmoreAdapter.More target;

  public BaseRecycleLoadmoreAdapter$More_ViewBinding(BaseRecycleLoadmoreAdapter.More target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or the view has another
    // type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.load, "field 'layout'", LinearLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'retry'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRecycleLoadmoreAdapter.More target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.retry = null;
  }
}
