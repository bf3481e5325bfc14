/*
 * Fills adapter_award_list rows from AwardListResp.Award items, including the name, amount, date,
 * description, a used badge and a get button shown only when CouponUrl is non-empty. Which unit
 * label shows is first chosen from Unit and then overridden for one CouponCategory value.
 */
package com.norvinex.tc5.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.AwardListResp;

public class AwardListAdapter extends BaseQuickAdapter<AwardListResp.Award, BaseViewHolder> {

    public AwardListAdapter() {
        super(R.layout.adapter_award_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AwardListResp.Award award) {
        // In this holder, setGone(id, true) makes the view visible and false makes it GONE, so a
        // matching Unit shows tv_yuan with the category text and hides tv_tian.
        boolean isYuan = award.Unit.equals("元");

        baseViewHolder.setText(R.id.tv_award_list_name, award.PrizeName)
                .setText(R.id.tv_award_item_num, String.valueOf(award.Amount))
                .setText(R.id.tv_yuan, award.CouponCategory)
                .setGone(R.id.tv_yuan, isYuan)
                .setGone(R.id.tv_tian, !isYuan)
                .setText(R.id.tv_tian, award.Unit)
                .setText(R.id.tv_award_item_time, award.CreateDate)
                .setText(R.id.tv_use_description, award.UseDescription)
                .setGone(R.id.iv_is_use, award.IsUsed)
                .setGone(R.id.view_un, award.IsUsed || award.HasTimeOut == 1)
                .addOnClickListener(R.id.tv_get)
                .setGone(R.id.tv_get, !TextUtils.isEmpty(award.CouponUrl));


        // Runs after the chain so it wins: for this category tv_tian shows the category text and
        // tv_yuan is hidden, whatever Unit held.
        if ("折".equals(award.CouponCategory)) {
            baseViewHolder
                    .setText(R.id.tv_tian, award.CouponCategory)
                    .setGone(R.id.tv_tian, true)
                    .setGone(R.id.tv_yuan, false);
        }
    }
}
