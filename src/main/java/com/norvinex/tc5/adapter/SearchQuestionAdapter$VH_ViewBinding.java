/*
 * Binds the title, description and ad-container views of a search-result row to
 * SearchQuestionAdapter.VH. Each view is found by id and cast. unbind clears the fields and throws
 * if it runs twice.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class SearchQuestionAdapter$VH_ViewBinding implements Unbinder {
    private SearchQuestionAdapter.VH target;

    public SearchQuestionAdapter$VH_ViewBinding(SearchQuestionAdapter.VH target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchQuestionAdapter.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first turns a repeated unbind into the exception above.
        this.target = null;

        target.title = null;
        target.des = null;
        target.ad_container = null;
    }
}
