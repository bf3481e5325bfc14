/*
 * Assigns the five views of ErrorSubjectAdapter.VH from the row view by id and typed class, and
 * unbind() clears them and the target. Each lookup throws when its id is missing or the view has
 * another type, so item_personal_error_subject must hold all five ids with matching types.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class ErrorSubjectAdapter$VH_ViewBinding implements Unbinder {
  private ErrorSubjectAdapter.VH target;

  public ErrorSubjectAdapter$VH_ViewBinding(ErrorSubjectAdapter.VH target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Both text fields must be WordImgChaosTextView, since VH calls its HTML and image-click
    // methods on them.
    target.title = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'title'", WordImgChaosTextView.class);
    target.option = Utils.findRequiredViewAsType(source, R.id.subject_option, "field 'option'", WordImgChaosTextView.class);
    target.rbDelete = Utils.findRequiredViewAsType(source, R.id.rb_delete_check, "field 'rbDelete'", RadioButton.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.like, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorSubjectAdapter.VH target = this.target;
    // Unbinding twice throws instead of clearing silently; target is nulled before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.option = null;
    target.rbDelete = null;
    target.iv = null;
  }
}
