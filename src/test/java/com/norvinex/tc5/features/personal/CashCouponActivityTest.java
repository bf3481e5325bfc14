/*
 * Starts CashCouponActivity with two coupons in the "MyCanUseCouponList" extra, taps one row per
 * pass, and checks the result intent. The result must carry amount, code and category unchanged,
 * plus a name that is formatted by category. For example, category "元" with amount 20 gives
 * "满100减20 ¥20", while "折" with 8 gives "会员课程 8折".
 */
package com.norvinex.tc5.features.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.resp.CashCouponResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class CashCouponActivityTest extends AppTest {

    @Test
    public void tapReturnsCouponNamedByCategory() {
        ArrayList<CashCouponResp.Coupon> coupons = new ArrayList<>();
        coupons.add(coupon("C20", "满100减20", 20, "元"));
        coupons.add(coupon("Z8", "会员课程", 8, "折"));
        String[] names = {"满100减20 ¥20", "会员课程 8折"};
        // Each pass builds a new activity from the same list, so only one tap sets each result
        // that is checked.
        for (int i = 0; i < 2; i++) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), CashCouponActivity.class)
                    .putExtra("MyCanUseCouponList", coupons);
            CashCouponActivity activity = Robolectric.buildActivity(CashCouponActivity.class, start).setup().get();
            // Measuring and layout make the RecyclerView create its row views before getChildAt is
            // called.
            activity.rv_cash_coupon.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            activity.rv_cash_coupon.layout(0, 0, 1080, 1920);
            activity.rv_cash_coupon.getChildAt(i).performClick();

            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            CashCouponResp.Coupon c = coupons.get(i);
            // The default of -1 exposes a missing CouponMoney extra, since no coupon here has that
            // amount.
            assertEquals(c.getAmount(), result.getIntExtra("CouponMoney", -1));
            assertEquals(c.getCouponCode(), result.getStringExtra("CouponCode"));
            assertEquals(names[i], result.getStringExtra("CouponName"));
            assertEquals(c.getCouponCategory(), result.getStringExtra("CouponCategory"));
        }
    }

    private static CashCouponResp.Coupon coupon(String code, String name, int amount, String category) {
        // Coupon is a non-static inner class, so it needs an enclosing CashCouponResp instance.
        CashCouponResp.Coupon c = new CashCouponResp().new Coupon();
        c.setCouponCode(code);
        c.setCouponName(name);
        c.setAmount(amount);
        c.setCouponCategory(category);
        return c;
    }
}
