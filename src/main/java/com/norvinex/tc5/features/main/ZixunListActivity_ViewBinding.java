/*
 * Connects ZixunListActivity's toolbar, list view and empty-state layout to views looked up by id
 * under a root view, and clears those fields again on unbind.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

public class ZixunListActivity_ViewBinding implements Unbinder {
    private ZixunListActivity target;

    public ZixunListActivity_ViewBinding(ZixunListActivity target) {
        // Without an explicit root, the views are searched for in the activity window's decor
        // view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZixunListActivity_ViewBinding(ZixunListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.xListView = Utils.findRequiredViewAsType(source, R.id.zixun_listview, "field 'xListView'", XListView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZixunListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.xListView = null;
        target.rlNodata = null;
    }
}
