/*
 * Connects NotifyContentActivity's toolbar and its four text views (screen title, message title,
 * time and body) to views found by id under a root view, and clears them on unbind.
 */
package com.norvinex.tc5.features.notify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class NotifyContentActivity_ViewBinding implements Unbinder {
    private NotifyContentActivity target;

    public NotifyContentActivity_ViewBinding(NotifyContentActivity target) {
        // With no root given, the lookup uses the activity window's decor view, so the activity's
        // layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NotifyContentActivity_ViewBinding(NotifyContentActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the expected type, and the
        // message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
        target.msgTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'msgTime'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        NotifyContentActivity target = this.target;
        // Calling unbind a second time throws. The target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.msgTitle = null;
        target.msgTime = null;
        target.content = null;
    }
}
