/*
 * Adapts a list to a ListView or GridView with one row layout. getView gets a holder from
 * CommonListViewHolder for the recycled or new row, then hands it with the item to the subclass's
 * convert.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView/GridView adapter over a list: every row is layoutId, filled by convert.
 */
public abstract class CommonListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonListViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // The list is stored, not copied; after changing it, call notifyDataSetChanged so the view
        // reads it again.
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonListViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonListViewHolder holder = CommonListViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
