/*
 * Binds the four views of a notify-message row to the fields of NotifyMsgAdapter.VH, then clears
 * them again. The constructor looks up each view by id in the row and fails at once if a required
 * view is missing. unbind can succeed only once, because it drops target before clearing the
 * fields.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class NotifyMsgAdapter$VH_ViewBinding implements Unbinder {
    private NotifyMsgAdapter.VH target;

    public NotifyMsgAdapter$VH_ViewBinding(NotifyMsgAdapter.VH target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        target.rbDelete = Utils.findRequiredViewAsType(source, R.id.rb_delete_check, "field 'rbDelete'", RadioButton.class);
        // newMsg is bound as a plain View, so there is no type check here, only the presence
        // check.
        target.newMsg = Utils.findRequiredView(source, R.id.new_msg, "field 'newMsg'");
    }

    @Override
    public void unbind() {
        NotifyMsgAdapter.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind reaches the null check above and
        // throws instead of silently doing nothing.
        this.target = null;

        target.time = null;
        target.des = null;
        target.rbDelete = null;
        target.newMsg = null;
    }
}
