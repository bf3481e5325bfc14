/*
 * Binds the activity's RecyclerView and toolbar by id from a root view, which is the window's
 * decor view by default. findRequiredViewAsType throws if either view is missing or of another
 * type.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class CashCouponActivity_ViewBinding implements Unbinder {
  private CashCouponActivity target;

  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashCouponActivity_ViewBinding(CashCouponActivity target, View source) {
    this.target = target;

    target.rv_cash_coupon = Utils.findRequiredViewAsType(source, R.id.rv_cash_coupon, "field 'rv_cash_coupon'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    CashCouponActivity target = this.target;
    // Unbind may run only once: the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cash_coupon = null;
    target.toolbar = null;
  }
}
