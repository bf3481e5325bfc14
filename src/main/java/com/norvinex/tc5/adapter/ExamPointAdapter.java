/*
 * Lists ExamPoint rows with RecycleBaseAdapter with load-more turned off, so it supplies no footer
 * layout or holder. Each row shows the point name followed by its question count in a second
 * colour, plus two buttons whose taps hand the row's ExamPoint to listeners the caller sets. The
 * listeners are read when a tap happens, so they can be set before or after rows are bound.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.ExamPoint;

import java.util.List;

public class ExamPointAdapter extends RecycleBaseAdapter<ExamPoint> {


    /**
     * Kept to read the main string resource while building each row's HTML.
     */
    Context mContext;
    OnComplexCombineClickListener combineClickListener;
    OnComplexStudyClickListener studyClickListener;

    public ExamPointAdapter(Context context, List<ExamPoint> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup container, int viewType, View v) {
        return new ViewHolder(context, v);
    }

    public void setOnComplexCombineClickListener(OnComplexCombineClickListener listener) {
        this.combineClickListener = listener;
    }

    public void setOnComplexStudyClickListener(OnComplexStudyClickListener listener) {
        this.studyClickListener = listener;
    }

    @Override
    public int getCustomView(int type) {
        return R.layout.item_exam_point;
    }

    @Override
    public int getLoadMoreView() {
        // Returns 0 here and null from getMoreHolder, as needLoadMoreSupport reports false.
        return 0;
    }

    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup container, View v) {
        return null;
    }

    class ViewHolder extends BaseViewHolder<ExamPoint> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.complex_combine)
        TextView combine;
        @BindView(R.id.complex_study)
        TextView complexStudy;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(ExamPoint data, int position) {

            // Builds two font tags for Html.fromHtml, the second coloured by the string resource
            // main, so that string must hold a colour fromHtml accepts. Example: loname A with
            // allCounts 12 renders A followed by 12 in full-width brackets in that colour.
            String nameText = "<font color='#090e21'>" + data.loname + "</font>" +
                    "<font color=" + mContext.getString(R.string.main) + ">" + "（" + data.allCounts + "）" + "</font>";
            name.setText(Html.fromHtml(nameText));


            // The combined-practice button is shown only when the point has at least one question.
            // A tap passes this row's item to combineClickListener and is ignored while it is null.
            if (data.allCounts > 0) {
                combine.setVisibility(View.VISIBLE);
                combine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (combineClickListener != null) {
                            combineClickListener.onClick(data);
                        }
                    }
                });
            } else {
                combine.setVisibility(View.GONE);

            }

            // shipinid 0 hides the study button and any other value shows it; the click listener
            // is attached either way, but only a visible button can be tapped.
            complexStudy.setVisibility(View.GONE);
            if (data.shipinid == 0) {
                complexStudy.setVisibility(View.GONE);
            } else {
                complexStudy.setVisibility(View.VISIBLE);
            }
            complexStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (studyClickListener != null) {
                        studyClickListener.onClick(data);
                    }
                }
            });
        }
    }


    /**
     * Receives the ExamPoint bound to the tapped row.
     */
    public interface OnComplexCombineClickListener {
        void onClick(ExamPoint data);
    }

    public interface OnComplexStudyClickListener {
        void onClick(ExamPoint data);
    }
}
