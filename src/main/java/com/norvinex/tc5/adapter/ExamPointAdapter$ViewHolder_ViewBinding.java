/*
 * Assigns the four TextViews of ExamPointAdapter.ViewHolder from the row by id and clears them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class ExamPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamPointAdapter.ViewHolder target;

  public ExamPointAdapter$ViewHolder_ViewBinding(ExamPointAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // combine is read from complex_combine and complexStudy from complex_study; each lookup throws
    // if its id is absent or not a TextView.
    target.combine = Utils.findRequiredViewAsType(source, R.id.complex_combine, "field 'combine'", TextView.class);
    target.complexStudy = Utils.findRequiredViewAsType(source, R.id.complex_study, "field 'complexStudy'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamPointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.total = null;
    target.combine = null;
    target.complexStudy = null;
  }
}
