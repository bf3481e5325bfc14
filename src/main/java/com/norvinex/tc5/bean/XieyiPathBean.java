/*
 * Holds title, welcome and content text, agree and disagree button texts, a xieyipath string and a
 * list of LinklistBean entries, each with its own xieyiname, xieyifile, xieyipath and desc; every
 * field is a plain getter and setter pair.
 */
package com.norvinex.tc5.bean;

import java.util.List;

public class XieyiPathBean {
    /**
     * All strings stay null until set; no getter supplies a default.
     */
    private String title;
    private String welcome;
    private String content;
    private String agreebuttontext;
    private String disagreebuttontext;
    /**
     * Null until setLinklist; getLinklist hands back this same list, so edits through it change
     * the bean.
     */
    private List<LinklistBean> linklist;
    /**
     * Separate from each LinklistBean's own xieyipath; setting one never changes the others.
     */
    private String xieyipath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgreebuttontext() {
        return agreebuttontext;
    }

    public void setAgreebuttontext(String agreebuttontext) {
        this.agreebuttontext = agreebuttontext;
    }

    public String getDisagreebuttontext() {
        return disagreebuttontext;
    }

    public void setDisagreebuttontext(String disagreebuttontext) {
        this.disagreebuttontext = disagreebuttontext;
    }

    public List<LinklistBean> getLinklist() {
        return linklist;
    }

    public void setLinklist(List<LinklistBean> linklist) {
        this.linklist = linklist;
    }

    public String getXieyipath() {
        return xieyipath;
    }

    public void setXieyipath(String xieyipath) {
        this.xieyipath = xieyipath;
    }

    /**
     * Static nested class, so entries can be created without an XieyiPathBean instance, unlike a
     * non-static inner class.
     */
    public static class LinklistBean {
        private String xieyiname;
        private String xieyifile;
        private String xieyipath;
        private String desc;

        public String getXieyiname() {
            return xieyiname;
        }

        public void setXieyiname(String xieyiname) {
            this.xieyiname = xieyiname;
        }

        public String getXieyifile() {
            return xieyifile;
        }

        public void setXieyifile(String xieyifile) {
            this.xieyifile = xieyifile;
        }

        public String getXieyipath() {
            return xieyipath;
        }

        public void setXieyipath(String xieyipath) {
            this.xieyipath = xieyipath;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
