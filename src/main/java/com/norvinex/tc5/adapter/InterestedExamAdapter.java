/*
 * Binds each interested-exam item into its row: a name, the time as a year-month-day date, and a
 * background that cycles through six drawables by adapter position. The row layout is passed to
 * BaseQuickAdapter in the constructor, and convert fills each row on bind.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.personal.InterestedExam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InterestedExamAdapter extends BaseQuickAdapter<InterestedExam, BaseViewHolder> {

    /**
     * One formatter per adapter, using the default locale and time zone; item.time goes to Date as
     * epoch milliseconds.
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

    public InterestedExamAdapter(Context context, List<InterestedExam> list) {
        super(R.layout.item_interested_exam, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestedExam item) {
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);

        String sName = item.sName;
        String tName = item.tName;

        // sName is used first, then tName. If both are empty the name is cleared.
        if (!TextUtils.isEmpty(sName)) {
            name.setText(sName);
        } else if (!TextUtils.isEmpty(tName)) {
            name.setText(tName);
        } else {
            name.setText("");
        }

        time.setText(sdf.format(new Date(item.time)));

        // Position modulo 6 picks the drawable, so positions 0 and 6 both get lan1 and position 7
        // gets huang. A position of -1 gives -1, matches no case and leaves the background
        // unchanged.
        switch (helper.getAdapterPosition() % 6) {
            case 0:
                helper.setBackgroundRes(R.id.ll_interested_bg, R.drawable.lan1);
                break;
            case 1:
                helper.setBackgroundRes(R.id.ll_interested_bg, R.drawable.huang);
                break;
            case 2:
                helper.setBackgroundRes(R.id.ll_interested_bg, R.drawable.hong);
                break;
            case 3:
                helper.setBackgroundRes(R.id.ll_interested_bg, R.drawable.lan2);
                break;
            case 4:
                helper.setBackgroundRes(R.id.ll_interested_bg, R.drawable.hui);
                break;
            case 5:
                helper.setBackgroundRes(R.id.ll_interested_bg, R.drawable.zi);
                break;
        }
    }
}
