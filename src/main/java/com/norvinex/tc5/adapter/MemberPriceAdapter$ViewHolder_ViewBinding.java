/*
 * Looks up the five views of a MemberPriceAdapter row holder by id when constructed, and sets
 * those fields back to null on unbind. The target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class MemberPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberPriceAdapter.ViewHolder target;

  public MemberPriceAdapter$ViewHolder_ViewBinding(MemberPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    // container is looked up as a RelativeLayout, so the layout's container view must be one, or
    // the lookup throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.tj = Utils.findRequiredViewAsType(source, R.id.tj, "field 'tj'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.des = null;
    target.container = null;
    target.oldPrice = null;
    target.tj = null;
  }
}
