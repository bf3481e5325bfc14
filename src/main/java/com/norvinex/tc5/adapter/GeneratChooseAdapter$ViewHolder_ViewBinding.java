/*
 * Binds the three TextViews of a GeneratChooseAdapter row holder from its item view, and sets them
 * back to null on unbind. The constructor must run before unbind. A second unbind throws
 * IllegalStateException, because the first one clears the target.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class GeneratChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneratChooseAdapter.ViewHolder target;

  public GeneratChooseAdapter$ViewHolder_ViewBinding(GeneratChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or its view is not a TextView; the quoted field name
    // only goes into that error message.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'tvIndex'", TextView.class);
    target.multiIndex = Utils.findRequiredViewAsType(source, R.id.multi_index, "field 'multiIndex'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneratChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.multiIndex = null;
    target.tv_content = null;
  }
}
