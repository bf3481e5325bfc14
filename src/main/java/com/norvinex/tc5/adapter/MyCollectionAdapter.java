/*
 * Lists collected questions with their time, an HTML title and, if enabled, HTML option text, plus
 * a delete check box while editing. edit switches edit mode and, on leaving it, clears every
 * item's selected flag. Rows show either change only when next bound. Clicks on the content and
 * right views are registered in each row. isSelectedAll only stores a flag for callers.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.utils.DrawableUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<ErrorSubject, BaseViewHolder> {
    /**
     * Fixed in the constructor; false makes every row's option text empty.
     */
    private boolean needShowOptions;

    /**
     * 当前是否处于可编辑状态
     */
    private boolean isEditState;
    /**
     * One scale animation loaded in the constructor and shared by every row in edit mode.
     */
    private ScaleAnimation scaleIn;
    private Context mContext;
    private boolean isSelectedAll;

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
     * 设置编辑状态
     *
     * @param isEdit 是否编辑状态
     */
    public void edit(boolean isEdit) {
        isEditState = isEdit;
        if (!isEdit) {//退出编辑时清除选中状态
            for (ErrorSubject tz : mData) {
                tz.selected = false;
            }
        }
    }

    public MyCollectionAdapter(Context context, List<ErrorSubject> data, boolean needShowOptions) {
        super(R.layout.item_personal_collection, data);
        this.needShowOptions = needShowOptions;

        mContext = context;
        scaleIn = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.default_scalebig_anim);


    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorSubject item) {
        // Registered on every bind so the content and right views report through the adapter's
        // child click listener.
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);

        TextView time = helper.getView(R.id.time);
        TextView title = helper.getView(R.id.subject_title);
        TextView option = helper.getView(R.id.subject_option);
        RadioButton ivDelCheck = helper.getView(R.id.rb_delete_check);

        time.setText(item.addTime);


        // Image tags in the HTML are resolved through MImageGetter. An empty title clears the row's
        // title.
        if(!TextUtils.isEmpty(item.title)){
            title.setText(Html.fromHtml(item.title, new DrawableUtils.MImageGetter(title,mContext),null));
        }else{
            title.setText("");
        }

        // Hidden or empty options clear the row's option text.
        if(needShowOptions&&!TextUtils.isEmpty(item.context)){
            option.setText(Html.fromHtml(item.context, new DrawableUtils.MImageGetter(option,mContext),null));
        }else{
            option.setText("");
        }
        if (isEditState) {
            ivDelCheck.setVisibility(View.VISIBLE);
            // The shared animation is started again for each row bound while editing, so every
            // rebind replays the scale-in.
            ivDelCheck.startAnimation(scaleIn);
            scaleIn.start();
            // selected only picks the drawable; the RadioButton's checked state is not set here.
            if (item.selected) {
                ivDelCheck.setBackgroundResource(R.drawable.notify_delete_selected);
            } else {
                ivDelCheck.setBackgroundResource(R.drawable.notify_delete_unselected);
            }
        } else {
            ivDelCheck.setVisibility(View.GONE);
        }
    }
}
