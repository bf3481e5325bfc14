/*
 * Binds the tv field of a ProvinceAdapter.VH row holder to the TextView with id text inside the
 * given row view, failing with the field named if it is absent or not a TextView. unbind nulls the
 * field and throws IllegalStateException on a second call.
 */
package com.norvinex.tc5.features.route;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class ProvinceAdapter$VH_ViewBinding implements Unbinder {
  private ProvinceAdapter.VH target;

  public ProvinceAdapter$VH_ViewBinding(ProvinceAdapter.VH target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.text, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
