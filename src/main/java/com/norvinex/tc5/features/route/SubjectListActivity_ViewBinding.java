/*
 * Sets SubjectListActivity's toolbar and subject ListView from the given root view and clears both
 * on unbind. Construction fails if either id is missing or points at a view of another class.
 * Because target is nulled first, a second unbind throws rather than running twice.
 */
package com.norvinex.tc5.features.route;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.subject_listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SubjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
  }
}
