/*
 * Turns a list of paper questions into grid cells, each a 36dp circle holding the question number
 * and styled by whether that question is answered. Cells are built in code rather than inflated,
 * and a recycled cell is reused by fetching its single TextView child.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.List;

/**
 * The answer card's cells (SubjectCardPop): each question's number (its sort) in a circle, the
 * main colour once it is done (isDone 1), grey otherwise.
 */
public class ExamRealCardItemAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PaperSubjectBean> mList;

    public ExamRealCardItemAdapter(Context context, List<PaperSubjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PaperSubjectBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            FrameLayout cell = new FrameLayout(mContext);
            TextView number = new TextView(mContext);
            number.setGravity(Gravity.CENTER);
            // Converts 36dp to pixels: at density 2.0 this gives 72 px, used for both width and
            // height.
            int size = (int) (36 * mContext.getResources().getDisplayMetrics().density);
            cell.addView(number, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            convertView = cell;
        }
        // This works for fresh and recycled cells alike, because every cell is a FrameLayout whose
        // first child is the number view.
        TextView number = (TextView) ((FrameLayout) convertView).getChildAt(0);
        PaperSubjectBean bean = mList.get(position);
        number.setText(String.valueOf(bean.sort));
        // Any isDone other than 1, including 0 or unset, gets the grey style. Both branches set
        // the text colour and the background, so a recycled cell never keeps the previous
        // question's look.
        if (bean.getIsDone() == 1) {
            number.setTextColor(mContext.getResources().getColor(R.color.white));
            number.setBackgroundResource(R.drawable.sp_exam_real_main_circle);
        } else {
            number.setTextColor(mContext.getResources().getColor(R.color.skin_text_color));
            number.setBackgroundResource(R.drawable.sp_exam_real_grey_circle);
        }
        return convertView;
    }
}
