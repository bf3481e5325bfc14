/*
 * Fills adapter_cash_coupon rows from CashCouponResp.Coupon: name joined to description, amount,
 * an optional use description, a validity range made from the start and end dates, and a can-use
 * icon. The category decides which of two unit labels shows.
 */
package com.norvinex.tc5.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.CashCouponResp;

public class CashCouponAdapter extends BaseQuickAdapter<CashCouponResp.Coupon, BaseViewHolder> {

    public CashCouponAdapter() {
        super(R.layout.adapter_cash_coupon);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CashCouponResp.Coupon coupon) {
        baseViewHolder
                .setText(R.id.tv_cash_list_name, coupon.getCouponName() + " / " + coupon.getDescription())
                .setVisible(R.id.iv_can_use, coupon.isCanUse())
                .setText(R.id.tv_cash_item_num, String.valueOf(coupon.getAmount()))
                .setGone(R.id.tv_use_description, !TextUtils.isEmpty(coupon.getUseDescription()))
                .setText(R.id.tv_use_description, coupon.getUseDescription())
                .setText(R.id.tv_cash_danwei, coupon.getCouponCategory())

                .setText(R.id.tv_time, coupon.getStartDate() + " 至 " + coupon.getEndDate());

        // Exactly one unit label shows: tv_tian with the category text for this category,
        // otherwise tv_cash_danwei, which the chain already filled. Both branches set visibility,
        // so a recycled row never keeps the previous row's choice.
        if ("折".equals(coupon.getCouponCategory())) {
            baseViewHolder
                    .setText(R.id.tv_tian, coupon.getCouponCategory())
                    .setGone(R.id.tv_tian, true)
                    .setGone(R.id.tv_cash_danwei, false);
        }else {
            baseViewHolder
                    .setGone(R.id.tv_cash_danwei, true)
                    .setGone(R.id.tv_tian, false);
        }

    }
}
