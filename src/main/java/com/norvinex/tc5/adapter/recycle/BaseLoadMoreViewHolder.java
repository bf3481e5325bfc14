/*
 * Defines the footer holder that RecycleBaseAdapter drives through four display states; subclasses
 * only render each state.
 */
package com.norvinex.tc5.adapter.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * The load-more footer of a RecycleBaseAdapter. Its views are bound with Butter Knife before the
 * subclass constructor runs; the adapter calls one hook for each footer state.
 */
public abstract class BaseLoadMoreViewHolder extends RecyclerView.ViewHolder {

    public BaseLoadMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Default state: more data may come and the next page is not asked for yet. */
    public abstract void onStartLoaddingMore();

    /**
     * Shown while the adapter waits for the listener's next page.
     */
    public abstract void onLoadingMore();

    /**
     * Shown after setLoadFailed; the adapter asks for nothing more while it stays in this state.
     */
    public abstract void onLoadFailed();

    /** No more data. */
    public abstract void onDataDrain();
}
