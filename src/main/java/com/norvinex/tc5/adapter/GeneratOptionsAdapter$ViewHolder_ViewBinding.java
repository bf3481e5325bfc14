/*
 * Binds the index and multi-index TextViews of a GeneratOptionsAdapter row holder, and nulls them
 * on unbind. A second unbind throws IllegalStateException, because the first one clears the
 * target.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class GeneratOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneratOptionsAdapter.ViewHolder target;

  public GeneratOptionsAdapter$ViewHolder_ViewBinding(GeneratOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Looked up by id in the row view; a missing view, or one that is not a TextView, makes the
    // lookup throw with the field name in its message.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'tvIndex'", TextView.class);
    target.multiIndex = Utils.findRequiredViewAsType(source, R.id.multi_index, "field 'multiIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneratOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.multiIndex = null;
  }
}
