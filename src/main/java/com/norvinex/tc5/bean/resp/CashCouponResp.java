/*
 * Holds a list of coupons as Serializable beans. Each Coupon carries a code, name, two int
 * amounts, start and end dates, a description, usage flags, a category, and display details for an
 * image and a page link. Coupon is a non-static inner class, so serializing a Coupon also writes
 * the CashCouponResp it belongs to through its hidden outer reference. The outer class must
 * therefore stay Serializable as well. Every field goes through a plain getter and setter with no
 * validation.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;
import java.util.List;

public class CashCouponResp implements Serializable {
    /**
     * The field shares the name Coupon with the inner type; the accessors spell the type out as
     * CashCouponResp.Coupon.
     */
    private List<Coupon> Coupon;

    public List<CashCouponResp.Coupon> getCoupon() {
        return Coupon;
    }

    public void setCoupon(List<CashCouponResp.Coupon> coupon) {
        Coupon = coupon;
    }
    /**
     * Creating a Coupon directly needs an outer instance, as in outer.new Coupon().
     */
    public class Coupon implements Serializable{
        private String CouponCode;

        public String getCouponCode() {
            return CouponCode;
        }

        public void setCouponCode(String couponCode) {
            CouponCode = couponCode;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String couponName) {
            CouponName = couponName;
        }

        /**
         * Amount and ConditionAmount are plain ints, with no range or sign checks in this class.
         */
        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public int getConditionAmount() {
            return ConditionAmount;
        }

        public void setConditionAmount(int conditionAmount) {
            ConditionAmount = conditionAmount;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        /**
         * isUsed/setUsed expose the field IsUsed; bean introspection names this property used.
         */
        public boolean isUsed() {
            return IsUsed;
        }

        public void setUsed(boolean used) {
            IsUsed = used;
        }

        public String getUseDescription() {
            return UseDescription;
        }

        public void setUseDescription(String useDescription) {
            UseDescription = useDescription;
        }

        public boolean isCanUse() {
            return CanUse;
        }

        public void setCanUse(boolean canUse) {
            CanUse = canUse;
        }

        public String getCouponCategory() {
            return CouponCategory;
        }

        public void setCouponCategory(String couponCategory) {
            CouponCategory = couponCategory;
        }

        /**
         * These fields are declared after the accessors that use them; Java allows methods to
         * refer to fields declared later.
         */
        private String CouponName;
        private int Amount;
        private int ConditionAmount;
        private String Description;
        /**
         * Start and end dates stay raw strings; nothing here parses them or checks that start
         * precedes end.
         */
        private String StartDate;
        private String EndDate;
        private boolean IsUsed;
        private String UseDescription;
        private boolean CanUse;
        private String CouponCategory;

        public String getCouponToUsePic() {
            return CouponToUsePic;
        }

        public void setCouponToUsePic(String couponToUsePic) {
            CouponToUsePic = couponToUsePic;
        }

        public int getCouponToUsePicWidth() {
            return CouponToUsePicWidth;
        }

        public void setCouponToUsePicWidth(int couponToUsePicWidth) {
            CouponToUsePicWidth = couponToUsePicWidth;
        }

        public int getCouponToUsePicHeight() {
            return CouponToUsePicHeight;
        }

        public void setCouponToUsePicHeight(int couponToUsePicHeight) {
            CouponToUsePicHeight = couponToUsePicHeight;
        }

        /**
         * IsPageH5 is an int, not a boolean, and its getter keeps the Is prefix, so bean
         * introspection names this property isPageH5.
         */
        public int getIsPageH5() {
            return IsPageH5;
        }

        public void setIsPageH5(int isPageH5) {
            IsPageH5 = isPageH5;
        }

        public String getPageUrl() {
            return PageUrl;
        }

        public void setPageUrl(String pageUrl) {
            PageUrl = pageUrl;
        }

        /**
         * Image width and height are stored unchecked; zero or negative values pass through
         * unchanged.
         */
        private String CouponToUsePic;
        private int CouponToUsePicWidth;
        private int CouponToUsePicHeight;
        private int IsPageH5;
        private String PageUrl;



    }
}
