/*
 * Supplies the row holder type that RecycleBaseAdapter binds by calling setContent with the item
 * at the row's position, plus an image-loading helper.
 */
package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvinex.tc5.engine.img.DefaultImageLoader;

/**
 * A row of a RecycleBaseAdapter: its views are bound with Butter Knife, and setContent shows one
 * item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called on every bind, including rebinds of recycled holders, so it must set every view it
     * touches.
     */
    public abstract void setContent(T data, int position);

    /**
     * Loads the image at url (a "file:" path or a web address) into iv.
     */
    protected void showImg(String url, ImageView iv) {
        new DefaultImageLoader(mContext).showImg(url, iv);
    }
}
