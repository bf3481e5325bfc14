/*
 * Shows the coupons passed in the launching intent. When one is tapped, it returns that coupon's
 * amount, code, category and a display name to the caller as the activity result, then closes. The
 * views come from the layout that getContentView names, filled into the bound fields.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.CashCouponAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.CashCouponResp;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class CashCouponActivity extends BaseActivity {
    @BindView(R.id.rv_cash_coupon)
    RecyclerView rv_cash_coupon;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Replaced in onCreate by the list passed under "MyCanUseCouponList". The adapter gets this
     * same list, so a click position indexes it directly.
     */
    private List<CashCouponResp.Coupon> mList = new ArrayList<>();
    private CashCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The extra must be a serializable list of Coupon. The cast is unchecked, so a wrong
        // element type only fails when an item is read.
        mList = (List<CashCouponResp.Coupon>) getIntent().getSerializableExtra("MyCanUseCouponList");
        initRecycler();
    }

    private void initRecycler() {
        rv_cash_coupon.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CashCouponAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CashCouponResp.Coupon userCoupon = mList.get(position);
                Intent i = new Intent();
                i.putExtra("CouponMoney", userCoupon.getAmount());//优惠券面额
                i.putExtra("CouponCode", userCoupon.getCouponCode());//优惠券代码
                // For category "折", the amount is followed by the category: name X with amount 8
                // gives "X 8折". Any other category, null included, puts a yen sign first: amount
                // 10 gives "X ¥10".
                if(!"折".equals(userCoupon.getCouponCategory())) {
                    i.putExtra("CouponName", userCoupon.getCouponName() + " ¥" + userCoupon.getAmount());//优惠券名称
                }else{
                    i.putExtra("CouponName", userCoupon.getCouponName() + " " + userCoupon.getAmount()+userCoupon.getCouponCategory());//优惠券名称
                }
                i.putExtra("CouponCategory", userCoupon.getCouponCategory());//优惠券类型
                // The toolbar's back button finishes without setting a result, so the caller then
                // sees RESULT_CANCELED.
                setResult(RESULT_OK, i);
                finish();
            }
        });
        rv_cash_coupon.setAdapter(adapter);
        // The list is the one clicks read from, keeping positions in step.
        adapter.setNewData(mList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_cash_coupon;
    }
}
