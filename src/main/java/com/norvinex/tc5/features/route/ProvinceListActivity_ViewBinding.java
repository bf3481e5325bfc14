/*
 * Sets ProvinceListActivity's empty-state layout, city RecyclerView and toolbar from the given
 * root view, and clears them on unbind. Construction fails if any id is missing or points at a
 * view of another type.
 */
package com.norvinex.tc5.features.route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

public class ProvinceListActivity_ViewBinding implements Unbinder {
  private ProvinceListActivity target;

  public ProvinceListActivity_ViewBinding(ProvinceListActivity target, View source) {
    this.target = target;

    target.emptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRelativeLayout'", EmptyRelativeLayout.class);
    target.cities = Utils.findRequiredViewAsType(source, R.id.cities, "field 'cities'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    ProvinceListActivity target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference first means a later unbind always reaches the throw
    // above.
    this.target = null;

    target.emptyRelativeLayout = null;
    target.cities = null;
    target.toolbar = null;
  }
}
