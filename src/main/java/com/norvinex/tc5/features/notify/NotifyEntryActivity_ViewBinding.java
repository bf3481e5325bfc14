/*
 * Connects NotifyEntryActivity's title, toolbar, RecyclerView and no-data layout to views found by
 * id under a root view, and sets those fields back to null on unbind.
 */
package com.norvinex.tc5.features.notify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class NotifyEntryActivity_ViewBinding implements Unbinder {
    private NotifyEntryActivity target;

    public NotifyEntryActivity_ViewBinding(NotifyEntryActivity target) {
        // When no root is passed, the views are looked up in the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NotifyEntryActivity_ViewBinding(NotifyEntryActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        // Each lookup throws if the id is missing or the view is not of the requested class, and
        // the message names the field.
        target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", RecyclerView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotifyEntryActivity target = this.target;
        // Unbinding twice throws. The target reference is dropped before the four fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.notify = null;
        target.rlNodata = null;
    }
}
