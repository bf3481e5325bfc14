/*
 * Callback the adapter invokes once per page request, after it switches its footer to loading.
 */
package com.norvinex.tc5.adapter.recycle;

/**
 * Asked for the next page when a RecycleBaseAdapter's load-more footer comes into view.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
