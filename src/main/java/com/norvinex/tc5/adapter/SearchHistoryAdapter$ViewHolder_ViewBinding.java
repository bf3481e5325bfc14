/*
 * Binds the history title, the rich ask-content view and the search-time view of a search-history
 * row to SearchHistoryAdapter.ViewHolder. Each view is looked up by id and type-checked. unbind
 * nulls the fields and refuses a second call.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.ViewHolder target;

    public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", TextView.class);
        target.askContent = Utils.findRequiredViewAsType(source, R.id.ask_content, "field 'askContent'", WordImgChaosTextView.class);
        target.searchTime = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'searchTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.historyTitle = null;
        target.askContent = null;
        target.searchTime = null;
    }
}
