/*
 * Lists the lettered options of an exam question, showing each letter as chosen or plain and, once
 * the user has answered, as right or wrong. setContent first sets the chosen or plain circle, then
 * writes the position's letter. For the answer entry at options.row, it replaces that letter with
 * a tick or cross, but only when the user's answer for that row contains the letter.
 * cleanAnswerSelct stores a type whose checked options render as plain on their next bind.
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
import com.norvinex.tc5.bean.exam.ExamRealOption;
import com.norvinex.tc5.utils.StringUtils;

import java.util.List;

public class GeneratOptionsAdapter extends RecycleBaseAdapter<ExamRealOption> {

    /**
     * Defaults to -1; a checked option shows as chosen only when its type differs from this value.
     */
    private int mType=-1;

    public GeneratOptionsAdapter(Context context, List<ExamRealOption> list) {
        super(context, list);
    }

    public void cleanAnswerSelct(int type){
        this.mType=type;
    }

    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_generate_options;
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

    class ViewHolder extends BaseViewHolder<ExamRealOption> {
        @BindView(R.id.index)
        TextView tvIndex;

        @BindView(R.id.multi_index)
        TextView multiIndex;

        public ViewHolder(Context context,View itemView) {
            super(context,itemView);
        }

        @Override
        public void setContent(ExamRealOption options, int pos) {
            if(options.checked==1&&mType!=options.type){
                tvIndex.setTextColor(GeneratOptionsAdapter.this.mContext.getResources().getColor(R.color.white));
                tvIndex.setBackgroundResource(R.drawable.sp_exam_real_main_circle);
            }else{
                tvIndex.setTextColor(GeneratOptionsAdapter.this.mContext.getResources().getColor(R.color.skin_text_color));
                tvIndex.setBackgroundResource(R.drawable.sp_exam_real_grey_circle);
            }

            // The same letter from StringUtils.getCharactorIndex is compared against both the
            // user's answer and answerAr below.
            tvIndex.setText(StringUtils.getCharactorIndex(pos));

            SparseArray<String> userAnswerList = options.userAnswerList;
            // No user answers means no right or wrong mark; the row keeps its circle and letter.
            if(userAnswerList==null||userAnswerList.size()<=0){
                return;
            }

            String[] answerAr = options.answerAr;
            if(answerAr!=null){
                for (int j = 0; j < answerAr.length; j++) {
                    if(options.row==j){//选的是第几个答案
                        // The user's answer for the row defaults to empty, so an option not picked
                        // there returns with its letter kept. If the picked letter is also in
                        // answerAr[row], the tick shows; otherwise the cross does.
                        if (!userAnswerList.get(j, "").contains(StringUtils.getCharactorIndex(pos))) {
                            return;
                        }
                        tvIndex.setText("");
                        if(answerAr[j].contains(StringUtils.getCharactorIndex(pos))) {
                            tvIndex.setBackgroundResource(R.drawable.t_gou);
                        }else{
                            tvIndex.setBackgroundResource(R.drawable.ti_off);
                        }
                    }
                }
            }
        }
    }
}
