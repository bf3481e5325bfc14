/*
 * Base for RecycleBaseAdapter lists that use the loading_more footer: it supplies that layout and
 * a More holder that switches among the load layout, a tappable retry text and an end-of-data
 * text. Subclasses supply their item holder and layout through getCustomHolder and getCustomView,
 * whose defaults here return null and 0. A retry tap calls setOnLoadingMore and then
 * loadMoreListener.loadMore, both inherited from RecycleBaseAdapter.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;

import java.util.List;

public abstract class BaseRecycleLoadmoreAdapter<T> extends RecycleBaseAdapter<T> {


    public BaseRecycleLoadmoreAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup container, View v) {
        return new More(v);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup container, int viewType, View v) {
        // Subclasses override this together with getCustomView, as ErrorSubjectAdapter does.
        return null;
    }

    @Override
    public int getCustomView(int type) {
        return 0;
    }

    @Override
    public int getLoadMoreView() {
        return R.layout.loading_more;
    }

    /**
     * Footer holder whose state callbacks show either the load layout or the retry text, never
     * both.
     */
    class More extends BaseLoadMoreViewHolder {
        @BindView(R.id.load)
        LinearLayout layout;
        @BindView(R.id.btn_retry)
        TextView retry;

        private More(View view) {
            super(view);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap does nothing; the footer is switched to its
                    // loading state before loadMore is called.
                    if (BaseRecycleLoadmoreAdapter.this.loadMoreListener != null) {
                        BaseRecycleLoadmoreAdapter.this.setOnLoadingMore();
                        BaseRecycleLoadmoreAdapter.this.loadMoreListener.loadMore();
                    }
                }
            });
        }

        @Override
        public void onStartLoaddingMore() {

        }

        @Override
        public void onLoadingMore() {
            layout.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFailed() {
            layout.setVisibility(View.GONE);
            // The text is clickable only in the failed state; onDataDrain reuses the same view for
            // the end text and turns clicks off, so the retry listener cannot fire there.
            retry.setClickable(true);
            retry.setText("点击重试");
            retry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDataDrain() {
            layout.setVisibility(View.GONE);
            retry.setClickable(false);
            retry.setText("我是有底线的哦~");
            retry.setVisibility(View.VISIBLE);
        }
    }
}
