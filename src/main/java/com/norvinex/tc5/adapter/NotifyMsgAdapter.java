/*
 * Shows notification messages as rows, each with a formatted time, a title, an unread dot and, in
 * edit mode, a selection marker. edit(boolean) sets a flag that each holder reads when it binds.
 * Leaving edit mode clears isSelected on every item in data. edit does not refresh the list
 * itself, so rows show the new state only once they are bound again. The selected-all flag is only
 * stored and returned; nothing in this adapter reads it. Load-more support is turned off.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.notify.NewNotifyMsg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 消息adapter
 */

public class NotifyMsgAdapter extends BaseRecycleLoadmoreAdapter<NewNotifyMsg> {
    /**
     * One formatter is shared by every holder; for example, a time of 0 ms prints as the epoch in
     * the device's default time zone, such as "1970-01-01 00:00:00" in UTC.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean isEditState;
    private boolean isSelectedAll;
    private ScaleAnimation scaleIn;

    public NotifyMsgAdapter(Context mContext, List<NewNotifyMsg> mList) {
        super(mContext, mList);
        // Loaded once and shared by all rows; the cast requires the animation resource to describe
        // a scale animation.
        scaleIn = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.default_scalebig_anim);
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }

    public boolean isEdting() {
        return isEditState;
    }

    /**
     * Turning edit mode off resets every item's selection, so entering edit mode again starts with
     * nothing selected.
     */
    public void edit(boolean state) {
        this.isEditState = state;
        if (!state) {
            for (NewNotifyMsg msg : data) {
                msg.isSelected = false;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup group, int viewType, View view) {
        return new VH(mContext, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_notify_msg;
    }

    class VH extends BaseViewHolder<NewNotifyMsg> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.rb_delete_check)
        RadioButton rbDelete;
        @BindView(R.id.new_msg)
        View newMsg;

        public VH(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(NewNotifyMsg data, int position) {
            // data.time is taken as epoch milliseconds.
            time.setText(sdf.format(new Date(data.time)));
            des.setText(data.title);
            // Only isRead == 0 counts as unread and shows the dot; any other value hides it.
            if (data.isRead == 0) {
                newMsg.setVisibility(View.VISIBLE);
            } else {
                newMsg.setVisibility(View.GONE);
            }
            // The edit flag is read at bind time, so an edit toggle affects only rows bound after
            // it.
            if (isEditState) {
                rbDelete.setVisibility(View.VISIBLE);
                // The same ScaleAnimation instance is started on each row bound while editing.
                rbDelete.startAnimation(scaleIn);
                scaleIn.start();
                // Selection is shown by swapping the background drawable, not by the RadioButton's
                // checked state.
                if (data.isSelected) {
                    rbDelete.setBackgroundResource(R.drawable.notify_delete_selected);
                } else {
                    rbDelete.setBackgroundResource(R.drawable.notify_delete_unselected);
                }
            } else {
                rbDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }
}
