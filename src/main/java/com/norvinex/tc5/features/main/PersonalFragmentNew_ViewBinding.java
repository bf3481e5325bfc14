/*
 * Binds the name text and the unread dot into PersonalFragmentNew's fields. It gives the user,
 * message and history rows one shared click listener that forwards the tapped view to
 * onViewClicked, which tells the rows apart by id. It keeps the three row views so unbind can
 * detach their listeners.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class PersonalFragmentNew_ViewBinding implements Unbinder {
  private PersonalFragmentNew target;

  private View userView;
  private View msgView;
  private View historyView;

  public PersonalFragmentNew_ViewBinding(final PersonalFragmentNew target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'tvName'", TextView.class);
    target.msgDot = Utils.findRequiredView(source, R.id.personal_msg_dot, "field 'msgDot'");
    // One DebouncingOnClickListener serves all three rows, so a quick second tap on any row is
    // dropped instead of opening a second screen.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    userView = Utils.findRequiredView(source, R.id.personal_user, "method 'onViewClicked'");
    userView.setOnClickListener(click);
    msgView = Utils.findRequiredView(source, R.id.personal_msg, "method 'onViewClicked'");
    msgView.setOnClickListener(click);
    historyView = Utils.findRequiredView(source, R.id.personal_history, "method 'onViewClicked'");
    historyView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    PersonalFragmentNew target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.msgDot = null;

    // Listeners are removed before the views are dropped, so the rows no longer call into the
    // fragment after unbind.
    userView.setOnClickListener(null);
    userView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
