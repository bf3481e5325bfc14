/*
 * Lists notification categories, with one row per NotifyEntryBean showing an icon, a title
 * coloured by type, the latest content and an unread count. It is built on RecycleBaseAdapter with
 * load-more turned off, so the load-more layout and holder hooks return 0 and null. All per-row
 * work happens in setContent, which sets every view from the bean each time a row is bound.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.notify.NotifyEntryBean;

import java.util.List;

/**
 * 消息adapter
 */

public class NotifyMsgEntryAdapter extends RecycleBaseAdapter<NotifyEntryBean> {

    public NotifyMsgEntryAdapter(Context mContext, List<NotifyEntryBean> mList) {
        super(mContext, mList);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup group, int viewType, View view) {
        return new ViewHolder(mContext, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_notify_entry;
    }

    /**
     * No load-more layout exists; this is consistent with needLoadMoreSupport returning false.
     */
    @Override
    public int getLoadMoreView() {
        return 0;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup group, View view) {
        return null;
    }

    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }

    class ViewHolder extends BaseViewHolder<NotifyEntryBean> {
        @BindView(R.id.mark)
        ImageView mark;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.msg_count)
        TextView msgCount;

        /**
         * These are opaque ARGB colours, and the leading 0xFF is full alpha.
         */
        int orange = 0xFFFF8307;
        int green = 0xFF45B034;
        int blue = 0xFF2A8AE3;

        public ViewHolder(Context context, View view) {
            super(context, view);

        }

        @Override
        public void setContent(NotifyEntryBean data, int position) {
            // The icon URL and target view go to showImg, which is inherited from BaseViewHolder.
            showImg(data.imgUrl, mark);
            String cont = data.content;
            // Null or empty content shows the placeholder text instead of a blank line.
            if (!TextUtils.isEmpty(cont)) {
                content.setText(cont);
            } else {
                content.setText("暂无未读消息");
            }
            int type = data.type;
            // Types other than 0, 1 and 2 leave the title colour unchanged, so a recycled row
            // keeps the colour of the item it showed before.
            if (type == 0) {
                title.setTextColor(orange);
            } else if (type == 1) {
                title.setTextColor(green);
            } else if (type == 2) {
                title.setTextColor(blue);
            }
            title.setText(data.title);

            // Zero or negative counts hide the badge; for example, 5 shows "5".
            if (data.counts > 0) {
                msgCount.setVisibility(View.VISIBLE);
                msgCount.setText(String.valueOf(data.counts));
            } else {
                msgCount.setVisibility(View.GONE);
            }
        }
    }
}
