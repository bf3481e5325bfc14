/*
 * Finds the list view with id zixun_listview in FragmentFaxian's layout and stores it in
 * xListView; unbind sets that field back to null and throws if it is called a second time.
 */
package com.norvinex.tc5.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

public class FragmentFaxian_ViewBinding implements Unbinder {
  private FragmentFaxian target;

  public FragmentFaxian_ViewBinding(FragmentFaxian target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.zixun_listview, "field 'xListView'", XListView.class);
  }

  @Override
  public void unbind() {
    FragmentFaxian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
