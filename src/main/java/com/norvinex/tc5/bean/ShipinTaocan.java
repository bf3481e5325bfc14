/*
 * Mutable bean with a sendmonth count, Android and iOS prices, a discount, a discounted Android
 * price, an id, an int check flag and three name strings, each behind a plain getter and setter
 * with no checks.
 */
package com.norvinex.tc5.bean;

public class ShipinTaocan {

    private int sendmonth;
    private double androidprice;
    private double discount;
    /**
     * Only the iOS price is an int, so unlike the double Android prices it holds no fractional
     * part.
     */
    private int iosprice;
    private int shipinid;
    private double androiddiscountprice;
    /**
     * Stored as an int, not a boolean; the class sets no range, and it is 0 until set.
     */
    private int ischeck;
    private String coursename;
    private String subcategoryname;
    private String threecategoryname;

    public int getSendmonth() {
        return sendmonth;
    }

    public void setSendmonth(int sendmonth) {
        this.sendmonth = sendmonth;
    }

    public double getAndroidprice() {
        return androidprice;
    }

    public void setAndroidprice(double androidprice) {
        this.androidprice = androidprice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getIosprice() {
        return iosprice;
    }

    /**
     * Parameter names differ in case from the fields, but each setter still writes the lowercase
     * field through this.
     */
    public void setIosprice(int Iosprice) {
        this.iosprice = Iosprice;
    }

    public int getShipinid() {
        return shipinid;
    }

    public void setShipinid(int Shipinid) {
        this.shipinid = Shipinid;
    }

    public double getAndroiddiscountprice() {
        return androiddiscountprice;
    }

    public void setAndroiddiscountprice(double ANdroiddiscountprice) {
        this.androiddiscountprice = ANdroiddiscountprice;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getSubcategoryname() {
        return subcategoryname;
    }

    public void setSubcategoryname(String SubCategoryName) {
        this.subcategoryname = SubCategoryName;
    }

    public String getThreecategoryname() {
        return threecategoryname;
    }

    public void setThreecategoryname(String ThreeCategoryName) {
        this.threecategoryname = ThreeCategoryName;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }
}
