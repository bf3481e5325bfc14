/*
 * Binds the toolbar, the question title and content views, the answers view and the answer prompt
 * into QuestionDetailActivity's fields, and nulls them in unbind.
 */
package com.norvinex.tc5.features.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", WordImgChaosTextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", WordImgChaosTextView.class);
    target.answersView = Utils.findRequiredViewAsType(source, R.id.answers, "field 'answersView'", WordImgChaosTextView.class);
    target.answerPrompt = Utils.findRequiredViewAsType(source, R.id.answer_prompt, "field 'answerPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // Unbinding a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.questionTitle = null;
    target.questionContent = null;
    target.answersView = null;
    target.answerPrompt = null;
  }
}
