/*
 * Lists ErrorSubject items on the load-more base, with a VH holder that renders the time, the
 * title, an optional option text, an icon and a delete check for edit mode. The showOption flag,
 * fixed at construction, decides whether the option text can show and which icon every row uses.
 * edit(false) resets selected on every item, and since nothing here notifies the list, rows redraw
 * only when the caller refreshes it.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.util.List;

public class ErrorSubjectAdapter extends BaseRecycleLoadmoreAdapter<ErrorSubject> {

    private boolean isSelectedAll;
    private boolean isEditState;
    private boolean needShowOptions;
    private ScaleAnimation scaleIn;

    public ErrorSubjectAdapter(Context context, List<ErrorSubject> data) {
        // The two-argument form keeps options hidden.
        this(context, data, false);
    }

    public ErrorSubjectAdapter(Context context, List<ErrorSubject> data, boolean showOption) {
        super(context, data);
        needShowOptions = showOption;
        // One animation is shared by all check buttons and restarted on each bind in edit mode.
        scaleIn = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.default_scalebig_anim);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup container, int viewType, View v) {
        return new VH(context, v);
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

    public void edit(boolean edit) {
        isEditState = edit;
        if (!isEditState) {
            // Iterates the data list inherited from RecycleBaseAdapter.
            for (ErrorSubject s : data) {
                s.selected = false;
            }
        }
    }


    /**
     * Holder whose views are assigned by its ViewBinding class; setContent reads the adapter's
     * needShowOptions and isEditState on every bind.
     */
    class VH extends BaseViewHolder<ErrorSubject> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.subject_title)
        WordImgChaosTextView title;
        @BindView(R.id.subject_option)
        WordImgChaosTextView option;
        @BindView(R.id.rb_delete_check)
        RadioButton rbDelete;
        @BindView(R.id.like)
        ImageView iv;

        public VH(Context context, View view) {
            super(context, view);

        }

        @Override
        public void setContent(ErrorSubject data, int position) {
            // Set on every bind, so each text view has image clicks blocked whatever state it held
            // before.
            title.blockImgclick(true);
            option.blockImgclick(true);
            time.setText(data.addTime);
            // An empty title clears the view so a recycled holder does not show the previous
            // item's HTML.
            if (!TextUtils.isEmpty(data.title)) {
                title.setHtmlFromString(data.title);
            } else {
                title.setText("");
            }
            // The option shows only when options are enabled and context is non-empty.
            if (needShowOptions) {
                if (!TextUtils.isEmpty(data.context)) {
                    option.setVisibility(View.VISIBLE);
                    option.setHtmlFromString(data.context);
                } else {
                    option.setVisibility(View.GONE);
                }

                // The icon depends only on needShowOptions, not on the item.
                iv.setImageResource(R.mipmap.brush_test_starfill);
            } else {
                iv.setImageResource(R.drawable.err_collection);
            }

            // In edit mode the check shows, replays the animation on every bind and draws selected
            // as its background; otherwise it is gone.
            if (isEditState) {
                rbDelete.setVisibility(View.VISIBLE);
                rbDelete.startAnimation(scaleIn);
                scaleIn.start();
                if(data.selected){
                    rbDelete.setBackgroundResource(R.drawable.notify_delete_selected);
                }else{
                    rbDelete.setBackgroundResource(R.drawable.notify_delete_unselected);
                }
            }else{
                rbDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getCustomView(int type) {
        return R.layout.item_personal_error_subject;
    }
}
