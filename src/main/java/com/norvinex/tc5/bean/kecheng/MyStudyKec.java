/*
 * Plain mutable holder of ten private fields, each reached by its own getter and setter, with no
 * logic between them. It does not implement Serializable, unlike KechengDetail, so as it stands it
 * cannot be written with Java serialization.
 */
package com.norvinex.tc5.bean.kecheng;

public class MyStudyKec {
    private String enddate;
    private int userid;
    private int shipin_id;
    private String shipin_image;
    private String shipin_title;
    private String shortertitle;
    private int play_method;
    /**
     * totalplaycount and hasstudyedcount are set separately, and nothing enforces hasstudyedcount
     * ≤ totalplaycount. Both start at 0, so a caller forming a fraction must guard against a zero
     * total.
     */
    private int totalplaycount;
    private int hasstudyedcount;
    /**
     * The field name starts with a capital letter while the accessors give the bean property
     * isPlayOnMine, so field-based and accessor-based mapping see different keys.
     */
    private int IsPlayOnMine;

    public int getPlay_method() {
        return play_method;
    }

    public void setPlay_method(int play_method) {
        this.play_method = play_method;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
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

    public String getShortertitle() {
        return shortertitle;
    }

    public void setShortertitle(String shortertitle) {
        this.shortertitle = shortertitle;
    }

    public int getTotalplaycount() {
        return totalplaycount;
    }

    public void setTotalplaycount(int totalplaycount) {
        this.totalplaycount = totalplaycount;
    }

    public int getHasstudyedcount() {
        return hasstudyedcount;
    }

    public void setHasstudyedcount(int hasstudyedcount) {
        this.hasstudyedcount = hasstudyedcount;
    }

    public int getIsPlayOnMine() {
        return IsPlayOnMine;
    }

    public void setIsPlayOnMine(int isPlayOnMine) {
        IsPlayOnMine = isPlayOnMine;
    }
}
