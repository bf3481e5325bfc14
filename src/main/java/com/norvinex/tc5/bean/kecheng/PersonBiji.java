/*
 * Holds one set of scalar fields plus a list of StudylistBean entries, all as private fields
 * behind plain getters and setters with no validation. Neither the outer class nor its nested
 * StudylistBean implements an interface, so neither supports Java serialization, unlike the beans
 * nested in KechengDetail.
 */
package com.norvinex.tc5.bean.kecheng;

import java.util.List;

public class PersonBiji {

    private int shipin_id;
    private int cid;
    private int sid;
    private int tid;
    private String title;
    private String shortertitle;
    private String shipin_image;
    /**
     * fee and buyprice are separate doubles; neither is derived from the other.
     */
    private double fee;
    private double buyprice;
    private int buy_times;
    /**
     * An int here, as in PersonKec, but a String in KechengDetail.CoursebasicinfoBean.
     */
    private int author;
    private String lec_name;
    private int hours;
    /**
     * Null until set; getter and setter pass the same list reference without copying, so outside
     * changes to that list show up here.
     */
    private List<StudylistBean> studylist;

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

    public List<StudylistBean> getStudylist() {
        return studylist;
    }

    public void setStudylist(List<StudylistBean> studylist) {
        this.studylist = studylist;
    }

    public String getShortertitle() {
        return shortertitle;
    }

    public void setShortertitle(String shortertitle) {
        this.shortertitle = shortertitle;
    }

    /**
     * Static nested, so entries exist without a PersonBiji instance; each entry stores its own
     * shipin_id, and nothing checks it against the outer shipin_id.
     */
    public static class StudylistBean {

        /**
         * Ids are primitive ints, so an id that was never set reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int study_id;
        private int shipin_id;
        private int play_id;
        /**
         * Null until set, with no length or content check.
         */
        private String notecontent;
        /**
         * Held as a String, so no date parsing or format check takes place here.
         */
        private String study_time;

        public int getStudy_id() {
            return study_id;
        }

        public void setStudy_id(int study_id) {
            this.study_id = study_id;
        }

        public int getShipin_id() {
            return shipin_id;
        }

        public void setShipin_id(int shipin_id) {
            this.shipin_id = shipin_id;
        }

        public int getPlay_id() {
            return play_id;
        }

        public void setPlay_id(int play_id) {
            this.play_id = play_id;
        }

        public String getNotecontent() {
            return notecontent;
        }

        public void setNotecontent(String notecontent) {
            this.notecontent = notecontent;
        }

        public String getStudy_time() {
            return study_time;
        }

        public void setStudy_time(String study_time) {
            this.study_time = study_time;
        }
    }
}
