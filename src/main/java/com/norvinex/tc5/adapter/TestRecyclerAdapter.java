/*
 * Shows AdResp names in tv_title. Items marked isTuiJian get a hot icon drawn by MyImageSpan in
 * front of the name. Other items show the plain name.
 */
package com.norvinex.tc5.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.utils.MyImageSpan;

public class TestRecyclerAdapter extends BaseQuickAdapter<AdResp, BaseViewHolder> {

    public TestRecyclerAdapter() {
        super(R.layout.item_test);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdResp adResp) {
        TextView textview = baseViewHolder.getView(R.id.tv_title);
        if (adResp.isTuiJian()) {
            // The first of the two leading spaces is covered by the icon, and the second separates
            // the icon from the name.
            String content = "  " + adResp.getName();
            SpannableString spannableString = new SpannableString(content);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.iconhot);
            // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set
            // to its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            MyImageSpan myImageSpan = new MyImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers index 0 to 1, which is only the first space.
            spannableString.setSpan(myImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textview.setText(spannableString);
        } else {
            textview.setText(adResp.getName());
        }


    }
}
