/*
 * Models a result in two parts: a BasicinfoBean holding a name, picture, course count and
 * description, and a list of CourselistBean entries. The outer class only stores and returns the
 * bean and list it is given; it creates neither, so both are null until set. CourselistBean has
 * the same per-course fields as ShouYeKc, except play_method and IsPlayOnMine.
 */
package com.norvinex.tc5.bean.kecheng;

import java.util.List;

public class TeacherDetail {

    private BasicinfoBean basicinfo;
    private List<CourselistBean> courselist;

    public BasicinfoBean getBasicinfo() {
        return basicinfo;
    }

    public void setBasicinfo(BasicinfoBean basicinfo) {
        this.basicinfo = basicinfo;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes through it are seen by
     * everyone else holding this TeacherDetail.
     */
    public List<CourselistBean> getCourselist() {
        return courselist;
    }

    /**
     * Keeps the passed list without copying it; passing null makes getCourselist return null.
     */
    public void setCourselist(List<CourselistBean> courselist) {
        this.courselist = courselist;
    }

    /**
     * Static nested class, so it can be created without an enclosing TeacherDetail instance.
     */
    public static class BasicinfoBean {
        private String lecname;

        public String getLecname() {
            return lecname;
        }

        public void setLecname(String lecname) {
            this.lecname = lecname;
        }

        public String getLec_pic() {
            return lec_pic;
        }

        public void setLec_pic(String lec_pic) {
            this.lec_pic = lec_pic;
        }

        /**
         * coursecount is stored on its own and is not derived from the size of courselist, so the
         * two values can differ.
         */
        public int getCoursecount() {
            return coursecount;
        }

        public void setCoursecount(int coursecount) {
            this.coursecount = coursecount;
        }

        public String getLec_des() {
            return lec_des;
        }

        public void setLec_des(String lec_des) {
            this.lec_des = lec_des;
        }

        private String lec_pic;
        private int coursecount;
        private String lec_des;
    }

    /**
     * Static nested class describing one course entry; it can be built and filled independently of
     * any TeacherDetail.
     */
    public static class CourselistBean {

        private int cid;
        private double buyprice;
        private String title;
        private String shipin_image;

        /**
         * These accessors sit above the shipin_id declaration, which has no effect on behaviour
         * because Java fields are visible throughout the class.
         */
        public int getShipin_id() {
            return shipin_id;
        }

        public void setShipin_id(int shipin_id) {
            this.shipin_id = shipin_id;
        }

        private double fee;
        private int tid;
        private int shipin_id;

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

        /**
         * Primitive fields here read as 0 or 0.0 until set, while the String fields read as null.
         */
        private int sid;
        private int hours;
        private String shortertitle;
        private int author;//作者ID
        private String lec_name;//作者名称
        private int buy_times;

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
    }
}
