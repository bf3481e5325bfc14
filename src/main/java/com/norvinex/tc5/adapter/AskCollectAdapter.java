/*
 * Binds AskCollectBean items into item_ask_collect rows through BaseQuickAdapter and keeps an edit
 * mode in which each row shows a delete check drawn from the bean's isSelected flag. The caller
 * toggles edit(), which does not notify the list, so rows change only after the caller refreshes
 * it. Leaving edit mode clears isSelected on every item in mData; isSelectedAll is only stored and
 * returned.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.ques.AskCollectBean;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.util.List;

public class AskCollectAdapter extends BaseQuickAdapter<AskCollectBean, BaseViewHolder> {
    private boolean isSelectedAll;
    private boolean isEditState;
    private ScaleAnimation scaleIn;
    public boolean isSelectedAll(){
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll){
        this.isSelectedAll = selectedAll;

    }


    public AskCollectAdapter(Context context,List<AskCollectBean> data) {
        super(R.layout.item_ask_collect,data);
        // One ScaleAnimation instance is shared by all rows; convert restarts it on each visible
        // check button while in edit mode.
        scaleIn = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.default_scalebig_anim);

    }

    public boolean isEdting(){
        return isEditState;
    }

    public void edit(boolean edit) {
        isEditState = edit;
        if(!isEditState){
            // Only leaving edit mode resets selections; entering it keeps any isSelected values
            // already set.
            for(AskCollectBean bean:mData){
                bean.isSelected = false;
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AskCollectBean askCollectBean ) {
        // The content and right views register as child clicks, so their taps go to the adapter's
        // item-child click listener set by the caller.
        baseViewHolder.setText(R.id.time,askCollectBean.addTime)
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.right);

        WordImgChaosTextView des = baseViewHolder.getView(R.id.des);
        des.blockImgclick(true);
        // An empty or null context clears the text, so a recycled row does not keep the previous
        // item's HTML.
        if (!TextUtils.isEmpty(askCollectBean.context)) {
            des.setHtmlFromString(askCollectBean.context);
        } else {
            des.setText("");
        }

        RadioButton rbDelete = baseViewHolder.getView(R.id.rb_delete_check);
        if (isEditState){
            rbDelete.setVisibility(View.VISIBLE);
            rbDelete.startAnimation(scaleIn);
            scaleIn.start();
            // The check's background, not its checked state, shows whether this item is selected.
            if(askCollectBean.isSelected){
                rbDelete.setBackgroundResource(R.drawable.notify_delete_selected);
            }else{
                rbDelete.setBackgroundResource(R.drawable.notify_delete_unselected);
            }
        }else{
            rbDelete.setVisibility(View.GONE);
        }
    }
}
