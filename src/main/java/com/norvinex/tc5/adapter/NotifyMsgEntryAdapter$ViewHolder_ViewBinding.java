/*
 * Binds the mark icon, title, content and message-count views of a notification-entry row to
 * NotifyMsgEntryAdapter.ViewHolder. Each view is found by id and cast to its declared type, and a
 * missing view fails at bind time. unbind clears every field and throws if it is called a second
 * time.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class NotifyMsgEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotifyMsgEntryAdapter.ViewHolder target;

    public NotifyMsgEntryAdapter$ViewHolder_ViewBinding(NotifyMsgEntryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.msgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msgCount'", TextView.class);
    }

    @Override
    public void unbind() {
        NotifyMsgEntryAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a repeated unbind reaches the check above and throws.
        this.target = null;

        target.mark = null;
        target.title = null;
        target.content = null;
        target.msgCount = null;
    }
}
