/*
 * Carries twenty-two private fields, each behind a plain getter and setter, with no validation and
 * nothing computed from other fields. Several values sit side by side with no link kept between
 * them: status as a String and orderstatus as an int, and price, fee and buyprice as three
 * separate doubles.
 */
package com.norvinex.tc5.bean.kecheng;

public class PersonDingdanDetail {

    /**
     * id is an int while orderid is a String; the two are stored independently.
     */
    private int id;
    private String orderid;
    /**
     * The capitalized field name differs from the bean property isPlayOnMine that its accessors
     * expose, so field-based and accessor-based mappers use different keys.
     */
    private int IsPlayOnMine;
    /**
     * Defaults to 0 when never set, with no range check, so a negative value is stored as given.
     */
    private int keChengCanUseDays;
    private String status;
    private int orderstatus;
    /**
     * Another capitalized field; its accessors expose it as couponCode, so the field name and the
     * property name differ in case.
     */
    private String CouponCode;
    private String couponinfo;
    private double price;
    private String username;
    private int userid;
    /**
     * addTime and payTime are plain Strings with no parsing or ordering check, so payTime is not
     * required to follow addTime.
     */
    private String addTime;
    private int shipin_id;
    private String payTime;
    private int paytype;
    private String shipin_image;
    private String shipin_title;
    /**
     * Spelled shortertitile here, with matching accessors, while PersonKec and MyStudyKec use
     * shortertitle, so name-based mapping between these types does not line up on its own.
     */
    private String shortertitile;
    private int hours;
    private double fee;
    private double buyprice;
    private int play_method;

    public int getPlay_method() {
        return play_method;
    }

    public void setPlay_method(int play_method) {
        this.play_method = play_method;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getKeChengCanUseDays() {
        return keChengCanUseDays;
    }

    public void setKeChengCanUseDays(int keChengCanUseDays) {
        this.keChengCanUseDays = keChengCanUseDays;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public String getCouponinfo() {
        return couponinfo;
    }

    public void setCouponinfo(String couponinfo) {
        this.couponinfo = couponinfo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getShipin_image() {
        return shipin_image;
    }

    public void setShipin_image(String shipin_image) {
        this.shipin_image = shipin_image;
    }

    public String getShipin_title() {
        return shipin_title;
    }

    public void setShipin_title(String shipin_title) {
        this.shipin_title = shipin_title;
    }

    public String getShortertitile() {
        return shortertitile;
    }

    public void setShortertitile(String shortertitile) {
        this.shortertitile = shortertitile;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getBuyprice() {
        return buyprice;
    }

    public void setBuyprice(double buyprice) {
        this.buyprice = buyprice;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getIsPlayOnMine() {
        return IsPlayOnMine;
    }

    public void setIsPlayOnMine(int isPlayOnMine) {
        IsPlayOnMine = isPlayOnMine;
    }
}
