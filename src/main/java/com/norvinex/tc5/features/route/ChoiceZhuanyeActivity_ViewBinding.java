/*
 * Connects ChoiceZhuanyeActivity's toolbar and canListview fields to the views with matching ids,
 * and clears them again. The one-argument constructor searches the window's decor view. A missing
 * or mistyped view makes findRequiredViewAsType fail with the field named. unbind nulls both
 * fields and throws IllegalStateException on a second call.
 */
package com.norvinex.tc5.features.route;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class ChoiceZhuanyeActivity_ViewBinding implements Unbinder {
  private ChoiceZhuanyeActivity target;

  public ChoiceZhuanyeActivity_ViewBinding(ChoiceZhuanyeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceZhuanyeActivity_ViewBinding(ChoiceZhuanyeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.canListview = Utils.findRequiredViewAsType(source, R.id.can_listview, "field 'canListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ChoiceZhuanyeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.canListview = null;
  }
}
