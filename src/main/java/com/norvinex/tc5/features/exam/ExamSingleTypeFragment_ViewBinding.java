/*
 * Assigns the fragment's title view from the source view on construction and nulls it on unbind;
 * the required lookup fails early when the layout lacks tv_exam_title.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class ExamSingleTypeFragment_ViewBinding implements Unbinder {
  private ExamSingleTypeFragment target;

  public ExamSingleTypeFragment_ViewBinding(ExamSingleTypeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamSingleTypeFragment target = this.target;
    // Unbinding twice throws, since the target is forgotten on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
