/*
 * Models a nested, serializable object tree. The root holds one CoursebasicinfoBean, one
 * LectureinfoBean and one PlayinfoBean, a few loose scalar fields, and a list of
 * CoursezhanglstBean; each of those holds its own list of CoursejielstBean. Every class here
 * implements Serializable, so the whole tree can go through Java serialization as long as the List
 * instances placed in it are serializable too. All members are plain accessors over private fields
 * with no validation or cross-field logic, so nothing keeps duplicated values in step.
 */
package com.norvinex.tc5.bean.kecheng;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime computes one from
 * each class's shape; adding, removing or retyping a field changes it, and bytes written before
 * the change will then fail to read back.
 */
public class KechengDetail implements Serializable{

    private CoursebasicinfoBean coursebasicinfo;
    private LectureinfoBean lectureinfo;
    private PlayinfoBean playinfo;
    private int loreid;
    private String shipindir;
    /**
     * Kept apart from PlayinfoBean.playurl; setting one leaves the other untouched, so code
     * reading a play address must choose which of the two it reads.
     */
    private String playurl;
    private String bookkey;
    /**
     * Null until set; the getter returns the same list reference the setter received, with no
     * copy, so changes made through either side are visible to the other.
     */
    private List<CoursezhanglstBean> coursezhanglst;

    public CoursebasicinfoBean getCoursebasicinfo() {
        return coursebasicinfo;
    }

    public void setCoursebasicinfo(CoursebasicinfoBean coursebasicinfo) {
        this.coursebasicinfo = coursebasicinfo;
    }

    public LectureinfoBean getLectureinfo() {
        return lectureinfo;
    }

    public void setLectureinfo(LectureinfoBean lectureinfo) {
        this.lectureinfo = lectureinfo;
    }

    public PlayinfoBean getPlayinfo() {
        return playinfo;
    }

    public void setPlayinfo(PlayinfoBean playinfo) {
        this.playinfo = playinfo;
    }

    public List<CoursezhanglstBean> getCoursezhanglst() {
        return coursezhanglst;
    }

    public void setCoursezhanglst(List<CoursezhanglstBean> coursezhanglst) {
        this.coursezhanglst = coursezhanglst;
    }

    public int getLoreid() {
        return loreid;
    }

    public void setLoreid(int loreid) {
        this.loreid = loreid;
    }

    public String getShipindir() {
        return shipindir;
    }

    public void setShipindir(String shipindir) {
        this.shipindir = shipindir;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getBookkey() {
        return bookkey;
    }

    public void setBookkey(String bookkey) {
        this.bookkey = bookkey;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing KechengDetail
     * instance.
     */
    public static class CoursebasicinfoBean implements Serializable{

        private int shipin_id;
        private int cid;
        private int sid;
        private int tid;
        private String title;
        private String shortertitle;
        private String shipin_image;
        private int buy_times;
        /**
         * Typed String here, while PersonKec and PersonBiji hold author as an int, so copying
         * between them needs a conversion.
         */
        private String author;
        /**
         * Held independently of LectureinfoBean.lec_name; nothing here keeps the two equal.
         */
        private String lec_name;
        private int hours;
        private String description;
        private String tag;
        /**
         * The accessor pair isHasCollected/setHasCollected gives the bean property name
         * hasCollected, which matches the field name.
         */
        private boolean hasCollected;
        private boolean hasBuy;
        /**
         * fee and buyprice are independent doubles that both start at 0.0; neither is computed
         * from the other.
         */
        private double fee;
        private double buyprice;
        private int useDays;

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

        public String getShortertitle() {
            return shortertitle;
        }

        public void setShortertitle(String shortertitle) {
            this.shortertitle = shortertitle;
        }

        public String getShipin_image() {
            return shipin_image;
        }

        public void setShipin_image(String shipin_image) {
            this.shipin_image = shipin_image;
        }

        public int getBuy_times() {
            return buy_times;
        }

        public void setBuy_times(int buy_times) {
            this.buy_times = buy_times;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isHasCollected() {
            return hasCollected;
        }

        public void setHasCollected(boolean hasCollected) {
            this.hasCollected = hasCollected;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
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

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }
    }

    /**
     * Holds lec_id as an int and three Strings; as a separate object from CoursebasicinfoBean, its
     * lec_name may differ from that bean's own copy.
     */
    public static class LectureinfoBean implements Serializable{

        private int lec_id;
        private String lec_name;
        private String lec_image;
        private String lec_des;

        public int getLec_id() {
            return lec_id;
        }

        public void setLec_id(int lec_id) {
            this.lec_id = lec_id;
        }

        public String getLec_name() {
            return lec_name;
        }

        public void setLec_name(String lec_name) {
            this.lec_name = lec_name;
        }

        public String getLec_image() {
            return lec_image;
        }

        public void setLec_image(String lec_image) {
            this.lec_image = lec_image;
        }

        public String getLec_des() {
            return lec_des;
        }

        public void setLec_des(String lec_des) {
            this.lec_des = lec_des;
        }
    }

    /**
     * All three fields are Strings that stay null until set.
     */
    public static class PlayinfoBean implements Serializable{

        private String playurl;
        private String file_path;
        private String polyv_vid;

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getPolyv_vid() {
            return polyv_vid;
        }

        public void setPolyv_vid(String polyv_vid) {
            this.polyv_vid = polyv_vid;
        }
    }

    /**
     * zhangid is a String here, unlike the int jieid of the nested CoursejielstBean, so comparing
     * the two needs an explicit conversion.
     */
    public static class CoursezhanglstBean implements Serializable{

        private String zhangid;
        private String zhangname;
        /**
         * Same no-copy list sharing as the root's coursezhanglst; null until set.
         */
        private List<CoursejielstBean> coursejielst;

        public String getZhangid() {
            return zhangid;
        }

        public void setZhangid(String zhangid) {
            this.zhangid = zhangid;
        }

        public String getZhangname() {
            return zhangname;
        }

        public void setZhangname(String zhangname) {
            this.zhangname = zhangname;
        }

        public List<CoursejielstBean> getCoursejielst() {
            return coursejielst;
        }

        public void setCoursejielst(List<CoursejielstBean> coursejielst) {
            this.coursejielst = coursejielst;
        }

        /**
         * Static nested inside a static nested class, so instances stand alone. Besides plain data
         * it carries several mutable flags and counters that any holder of the instance can change
         * in place through the setters.
         */
        public static class CoursejielstBean implements Serializable{

            private int jieid;
            private String jiename;
            private int playid;
            /**
             * isstuding and hasstudy are separate flags; nothing here stops both from being true
             * at once.
             */
            private boolean isstuding;
            private boolean hasstudy;
            private String vid;
            /**
             * The explicit false matches the default. The accessor pair isSelect/setSelect gives
             * the bean property name select, not isSelect, so a mapper that reads fields and one
             * that reads accessors see different names.
             */
            private boolean isSelect = false;
            /**
             * Starts as an empty string rather than null, so getStrLoadStatus returns non-null
             * unless a caller explicitly sets null.
             */
            private String strLoadStatus = "";
            /**
             * duration is a String while bitrate is an int and filesize a long; no conversion
             * between them happens here.
             */
            private String duration;
            private long filesize;
            private int bitrate;
            private String speed;
            private String title;
            /**
             * percent and total are independent longs and no ratio is computed here; a caller
             * dividing percent by total must handle a total of 0, which is its starting value.
             */
            private long percent;
            private long total;
            private int fileType;
            /**
             * Same naming split as isSelect: the accessors isShoeSel/setShoeSel expose the
             * property as shoeSel.
             */
            private boolean isShoeSel = false;
            /**
             * An int here, while CoursebasicinfoBean.fee is a double; a (int) cast between them
             * truncates, so 9.5 becomes 9.
             */
            private int fee;
            /**
             * An int rather than a boolean, so any int value is accepted; nothing here limits it
             * to two states.
             */
            private int isLoaded;
            public int getJieid() {
                return jieid;
            }

            public void setJieid(int jieid) {
                this.jieid = jieid;
            }

            public String getJiename() {
                return jiename;
            }

            public void setJiename(String jiename) {
                this.jiename = jiename;
            }

            public int getPlayid() {
                return playid;
            }

            public void setPlayid(int playid) {
                this.playid = playid;
            }

            public boolean isIsstuding() {
                return isstuding;
            }

            public void setIsstuding(boolean isstuding) {
                this.isstuding = isstuding;
            }

            public boolean isHasstudy() {
                return hasstudy;
            }

            public void setHasstudy(boolean hasstudy) {
                this.hasstudy = hasstudy;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }


            public String getStrLoadStatus() {
                return strLoadStatus;
            }

            public void setStrLoadStatus(String strLoadStatus) {
                this.strLoadStatus = strLoadStatus;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public long getFilesize() {
                return filesize;
            }

            public void setFilesize(long filesize) {
                this.filesize = filesize;
            }

            public int getBitrate() {
                return bitrate;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getPercent() {
                return percent;
            }

            public void setPercent(long percent) {
                this.percent = percent;
            }

            public long getTotal() {
                return total;
            }

            public void setTotal(long total) {
                this.total = total;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public boolean isShoeSel() {
                return isShoeSel;
            }

            public void setShoeSel(boolean shoeSel) {
                isShoeSel = shoeSel;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }

            public int getIsLoaded() {
                return isLoaded;
            }

            public void setIsLoaded(int isLoaded) {
                this.isLoaded = isLoaded;
            }
        }
    }
}
