/*
 * Finds the list view with id fragment_kecheng_xlistview in FragmentKecheng's layout and stores it
 * in xListView; unbind sets the field back to null and throws if the binding was already cleared.
 */
package com.norvinex.tc5.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

public class FragmentKecheng_ViewBinding implements Unbinder {
  private FragmentKecheng target;

  public FragmentKecheng_ViewBinding(FragmentKecheng target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment_kecheng_xlistview, "field 'xListView'", XListView.class);
  }

  @Override
  public void unbind() {
    FragmentKecheng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
