/*
 * The footer's load state lives in the adapter rather than in the holder, so it survives recycling
 * and is replayed on each bind. The adapter remembers the last bound or attached footer holder and
 * pushes every state change to it at once. A page request fires only from a posted runnable, after
 * layout, and only in the default state, so at most one request is outstanding.
 */
package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over data. Rows come from getCustomView (layout id) and getCustomHolder;
 * while needLoadMoreSupport() holds and data is not empty, a footer from getLoadMoreView and
 * getMoreHolder follows the last row. When the footer comes into view in its default state, it
 * switches to loading and loadMoreListener.loadMore() is asked for the next page; the caller then
 * calls setStateDefault (a page came), setDataDrain (no more) or setLoadFailed.
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer's view type; a subclass must not return this value from getCustomViewType, or its
     * rows would be built as footers.
     */
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    private static final int STATE_DEFAULT = 0, STATE_LOADING = 1, STATE_FAILED = 2, STATE_DRAIN = 3;

    protected Context mContext;
    protected List<T> data;
    protected OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private int loadState = STATE_DEFAULT;
    /**
     * Null until a footer is bound or attached; until then setState only stores the state.
     */
    private BaseLoadMoreViewHolder moreHolder;

    public RecycleBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    /** Layout id of the rows of viewType. */
    public abstract int getCustomView(int viewType);

    public abstract RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView);

    /** Layout id of the load-more footer. */
    public abstract int getLoadMoreView();

    public abstract BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View itemView);

    public boolean needLoadMoreSupport() {
        return true;
    }

    /** View type of the row at position; 0 unless overridden. */
    public int getCustomViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer: 20 rows give a count of 21, while an empty list gives 0
        // with no footer.
        return data.size() + (hasFooter() ? 1 : 0);
    }

    private boolean hasFooter() {
        // Hiding the footer on empty data keeps an empty list from triggering loadMore by itself.
        return needLoadMoreSupport() && data.size() > 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index data.size(): with 20 rows, position 20 is the footer and
        // positions 0 to 19 are rows.
        return hasFooter() && position == data.size() ? TYPE_LOAD_MORE : getCustomViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_LOAD_MORE) {
            return getMoreHolder(parent, inflater.inflate(getLoadMoreView(), parent, false));
        }
        final RecyclerView.ViewHolder holder = getCustomHolder(mContext, parent, viewType,
                inflater.inflate(getCustomView(viewType), parent, false));
        // The position is read at click time rather than captured, because the holder may be
        // rebound to another row; NO_POSITION during a pending change is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position, getItemId(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns false when no listener is set, so the view does not consume the long
                // press.
                return itemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && itemLongClickListener.onItemLongClick(v, position, getItemId(position));
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Replays the current state on every bind, so a recycled footer shows loading, failed or
        // drained correctly. Holders that are not BaseViewHolder are left unbound by this method.
        if (holder instanceof BaseLoadMoreViewHolder) {
            moreHolder = (BaseLoadMoreViewHolder) holder;
            showState();
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).setContent(data.get(position), position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseLoadMoreViewHolder) {
            moreHolder = (BaseLoadMoreViewHolder) holder;
            // Attachment, not binding, triggers the request, because a bound footer may not be on
            // screen yet.
            loadMoreIfShown();
        }
    }

    /**
     * Asks for the next page, after the current layout pass, if the footer is on screen in its
     * default state.
     */
    private void loadMoreIfShown() {
        final BaseLoadMoreViewHolder holder = moreHolder;
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                // The state check stops a second request while one is loading, failed or drained.
                // The attachment check skips a footer that scrolled away before the runnable ran.
                if (loadState == STATE_DEFAULT && loadMoreListener != null && holder.itemView.isAttachedToWindow()) {
                    // The state switches to loading before the listener is called, so a listener
                    // that answers at once with setStateDefault or setDataDrain still sets the
                    // final state.
                    setOnLoadingMore();
                    loadMoreListener.loadMore();
                }
            }
        });
    }

    private void setState(int state) {
        loadState = state;
        // With no footer yet, the state is only stored and is shown at the next bind.
        if (moreHolder != null) {
            showState();
        }
    }

    private void showState() {
        switch (loadState) {
            case STATE_LOADING:
                moreHolder.onLoadingMore();
                break;
            case STATE_FAILED:
                moreHolder.onLoadFailed();
                break;
            case STATE_DRAIN:
                moreHolder.onDataDrain();
                break;
            default:
                moreHolder.onStartLoaddingMore();
        }
    }

    /** A page came in: more may follow, and the footer in view asks for it. */
    public void setStateDefault() {
        setState(STATE_DEFAULT);
        // Re-checks at once: if the new page was too short to push the footer off screen, the next
        // page is requested without any scroll.
        if (moreHolder != null) {
            loadMoreIfShown();
        }
    }

    public void setOnLoadingMore() {
        setState(STATE_LOADING);
    }

    /** The page failed: the footer offers a retry. */
    public void setLoadFailed() {
        setState(STATE_FAILED);
    }

    /** No more data: the footer shows the end and asks for nothing more. */
    public void setDataDrain() {
        setState(STATE_DRAIN);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View itemView, int position, long id);
    }
}
