/*
 * Shows practice history rows with BaseQuickAdapter in two kinds: an item with an empty PaperName
 * takes its title from adResp, has a blank time, a fixed score text and never shows the delete
 * check. Items with a PaperName show name, start time and score, and in edit mode a delete check
 * drawn from isSelect. edit(false) resets isSelect only on items with a PaperName, the only ones
 * that show the check.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;

import java.util.List;

public class ExamPricticeHitoryAdapter extends BaseQuickAdapter<ExamPricticeHistory,BaseViewHolder> {
    private boolean isSelectedAll;
    private boolean isEditState;
    private ScaleAnimation scaleIn;
    public boolean isSelectedAll(){
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll){
        this.isSelectedAll = selectedAll;
    }


    public ExamPricticeHitoryAdapter(Context context,List<ExamPricticeHistory> data) {
        super(R.layout.item_exam_history,data);
        scaleIn = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.default_scalebig_anim);
    }

    public boolean isEdting(){
        return isEditState;
    }

    public void edit(boolean edit) {
        isEditState = edit;
        if(!isEditState){
            for(ExamPricticeHistory bean:mData){
                if(!TextUtils.isEmpty(bean.PaperName)){
                    bean.isSelect = false;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPricticeHistory item) {
        TextView titleTv = helper.getView(R.id.title);
        TextView timeTv = helper.getView(R.id.time);
        TextView scoreTv = helper.getView(R.id.score);
        ImageView rvDelete = helper.getView(R.id.rb_delete_check);
        // The colour is resolved from R.color.main and a new span is made on every bind.
        ForegroundColorSpan goldFcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
        String score;
        SpannableString spannableString;

        // Taps on content and right go to the adapter's item-child click listener set by the
        // caller.
        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.right);

        if (TextUtils.isEmpty(item.PaperName)){
            titleTv.setText(item.adResp.getName());
            timeTv.setText("");
            // Example: the 4-character prefix plus 100 gives 7 characters, so the span from 4 to 7
            // covers exactly the three digits.
            score = "得分: " + 100;
            spannableString = new SpannableString(score);
            spannableString.setSpan(goldFcs, 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreTv.setText(spannableString);
            // These rows never show the delete check, even in edit mode.
            rvDelete.setVisibility(View.GONE);
        } else {
            titleTv.setText(item.PaperName);
            timeTv.setText(item.StartTime);
            score = "得分: " + item.score;
            spannableString = new SpannableString(score);
            // The span starts after the same 4-character prefix and runs to the end whatever the
            // score's length; score 85 gives length 6 and colours indices 4 and 5.
            spannableString.setSpan(goldFcs, 4, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreTv.setText(spannableString);

            // In edit mode the check shows and replays the shared animation on every bind, with
            // isSelect choosing its background; otherwise it is gone.
            if (isEditState){
                rvDelete.setVisibility(View.VISIBLE);
                rvDelete.startAnimation(scaleIn);
                scaleIn.start();
                if(item.isSelect){
                    rvDelete.setBackgroundResource(R.drawable.notify_delete_selected);
                }else{
                    rvDelete.setBackgroundResource(R.drawable.notify_delete_unselected);
                }
            }else{
                rvDelete.setVisibility(View.GONE);
            }
        }
    }
}
