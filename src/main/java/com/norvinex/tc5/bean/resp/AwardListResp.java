/*
 * Holds a list of prize entries, each an inner Award with coupon fields.
 */
package com.norvinex.tc5.bean.resp;

import java.util.List;

public class AwardListResp {
    public List<Award> PrizeList;

    /**
     * Award is a non-static inner class, so each instance needs an enclosing AwardListResp.
     */
    public class Award {
        public String CouponCategory;
        public boolean IsUsed;
        public String Description;
        public String CreateDate;
        public int Amount;
        public String PrizeName;
        public String Unit;
        public int HasTimeOut;
        public String UseDescription;
        public String CouponUrl;

    }
}
