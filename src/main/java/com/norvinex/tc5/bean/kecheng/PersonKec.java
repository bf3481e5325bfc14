/*
 * Holds fifteen private fields behind plain getters and setters, with no validation, no derived
 * values and no Serializable support.
 */
package com.norvinex.tc5.bean.kecheng;

public class PersonKec {

    /**
     * The first thirteen fields match PersonBiji's scalar fields in name and type, but the two
     * share no supertype, so copying between them has to go field by field.
     */
    private int shipin_id;
    private int cid;
    private int sid;
    private int tid;
    private String title;
    private String shortertitle;
    private String shipin_image;
    /**
     * fee and buyprice are independent doubles starting at 0.0; neither is computed from the
     * other.
     */
    private double fee;
    private double buyprice;
    private int buy_times;
    /**
     * An int, unlike the String author of KechengDetail.CoursebasicinfoBean.
     */
    private int author;
    private String lec_name;
    private int hours;
    /**
     * The capitalized field name differs from the bean property isPlayOnMine that its accessors
     * expose, so field-based and accessor-based mappers see different keys.
     */
    private int IsPlayOnMine;
    private int play_method;

    public int getPlay_method() {
        return play_method;
    }

    public void setPlay_method(int play_method) {
        this.play_method = play_method;
    }

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShipin_image() {
        return shipin_image;
    }

    public void setShipin_image(String shipin_image) {
        this.shipin_image = shipin_image;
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

    public int getBuy_times() {
        return buy_times;
    }

    public void setBuy_times(int buy_times) {
        this.buy_times = buy_times;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getLec_name() {
        return lec_name;
    }

    public void setLec_name(String lec_name) {
        this.lec_name = lec_name;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getShortertitle() {
        return shortertitle;
    }

    public void setShortertitle(String shortertitle) {
        this.shortertitle = shortertitle;
    }

    public int getIsPlayOnMine() {
        return IsPlayOnMine;
    }

    public void setIsPlayOnMine(int isPlayOnMine) {
        IsPlayOnMine = isPlayOnMine;
    }
}
