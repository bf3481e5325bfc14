/*
 * Shows the choice options of an exam question as rows, each with a letter index and its text,
 * with no load-more footer. getCustomView and getCustomHolder supply the row layout and its
 * holder, and setContent picks the look. A checked option whose type differs from mType gets the
 * answered style; once the user has answers, the option at options.row also gets a right or wrong
 * mark. Every other option gets the grey circle, with a text colour from the stored skin setting.
 * cleanAnswerSelct stores a type whose checked options then draw as unanswered the next time their
 * rows are bound.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.ExamRealChoose;
import com.norvinex.tc5.utils.ConstantWay;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;

import java.util.List;

public class GeneratChooseAdapter extends RecycleBaseAdapter<ExamRealChoose> {

    /**
     * Option type whose checked options are drawn as unanswered; with the default -1, every
     * checked option shows as answered unless its own type is -1.
     */
    private int mType=-1;

    public GeneratChooseAdapter(Context context, List<ExamRealChoose> list) {
        super(context, list);
    }

    /**
     * Only stores the type and triggers no redraw, so rows already on screen keep their look until
     * they are bound again.
     */
    public void cleanAnswerSelct(int type){
        this.mType=type;
    }

    @Override
    public boolean needLoadMoreSupport() {
        // No load-more support; getMoreHolder and getLoadMoreView below return null and 0 to
        // match.
        return false;
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_generate_choose;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
        return new ViewHolder(context,itemView);
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View itemView) {
        return null;
    }

    @Override
    public int getLoadMoreView() {
        return 0;
    }

    class ViewHolder extends BaseViewHolder<ExamRealChoose> {
        @BindView(R.id.index)
        TextView tvIndex;

        @BindView(R.id.multi_index)
        TextView multiIndex;

        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(Context context,View itemView) {
            super(context,itemView);
        }

        /**
         * Runs at the start of every bind, so the content and multi-index text always take the
         * common 15 size dimension, whatever the row showed before.
         */
        public void setMultipleTextSize() {
            ConstantWay.setTextSize(GeneratChooseAdapter.this.mContext, tv_content, GeneratChooseAdapter.this.mContext.getResources().getDimension(R.dimen.common_text_size15));
            ConstantWay.setTextSize(GeneratChooseAdapter.this.mContext, multiIndex, GeneratChooseAdapter.this.mContext.getResources().getDimension(R.dimen.common_text_size15));
        }

        @Override
        public void setContent(ExamRealChoose options, int pos) {
            setMultipleTextSize();

            tv_content.setText(options.contant);
            tvIndex.setText(StringUtils.getCharactorIndex(pos));

            // Both conditions must hold: with mType 2, a checked option of type 2 falls to the
            // grey branch, while a checked option of type 1 gets the answered style.
            if(options.checked==1&&mType!=options.type) {
                // 我设置答案以后的状态
                tv_content.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.main));
                tvIndex.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.white));
                tvIndex.setBackgroundResource(R.drawable.sp_exam_real_main_circle);

                SparseArray<String> userAnswerList = options.userAnswerList;
                // With no user answers the row keeps the main-colour answered style and gets no
                // right or wrong mark.
                if(userAnswerList==null||userAnswerList.size()<=0){
                    return;
                }

                String[] answerAr = options.answerAr;
                if(answerAr!=null){
                    // Only the entry at options.row is used, so a row outside 0 to length-1 leaves
                    // the answered style as set. At that entry the letter is blanked: if answerAr
                    // there contains options.num the background is t_gou with main-colour text,
                    // otherwise it is ti_off with vip_orange text.
                    for (int j = 0; j < answerAr.length; j++) {
                        if(options.row==j){//选的是第几个答案
                            tvIndex.setText("");
                            if(answerAr[j].contains(options.num)) {
                                tvIndex.setBackgroundResource(R.drawable.t_gou);
                                tv_content.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.main));
                            }else{
                                tvIndex.setBackgroundResource(R.drawable.ti_off);
                                tv_content.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.vip_orange));
                            }
                        }
                    }
                }
            }else{
                // A stored null becomes "" so the switch cannot throw. Any value other than the
                // three modes, such as none stored, takes the normal colours.
                String colorMode = (String) PreferenceUtils.get("huanfu_set_color", "");
                if (colorMode == null) {
                    colorMode="";
                }
                switch (colorMode){
                    default:
                    case "normal":
                        tv_content.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.skin_text_color));
                        tvIndex.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.skin_text_color));
                        break;
                    case "eyes":
                        tv_content.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.skin_text_color_eyes));
                        tvIndex.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.skin_text_color_eyes));
                        break;
                    case "black":
                        tv_content.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.skin_text_color_black));
                        tvIndex.setTextColor(GeneratChooseAdapter.this.mContext.getResources().getColor(R.color.skin_text_color_black));
                        break;
                }
                // The grey circle is used in every skin mode; only the text colours differ.
                tvIndex.setBackgroundResource(R.drawable.sp_exam_real_grey_circle);
            }
        }

    }
}
