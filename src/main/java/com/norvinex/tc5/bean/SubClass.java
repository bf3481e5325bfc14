/*
 * Holds a list of class entries, each an int Sid and a string Sname.
 */
package com.norvinex.tc5.bean;

import java.util.List;

public class SubClass {
    private List<ClassListBean> ClassList;

    /**
     * Returns the stored list itself, null until setClassList runs.
     */
    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> ClassList) {
        this.ClassList = ClassList;
    }

    public static class ClassListBean {
        /**
         * Defaults to 0 if never set.
         */
        private int Sid;
        private String Sname;

        public int getSid() {
            return Sid;
        }

        public void setSid(int Sid) {
            this.Sid = Sid;
        }

        public String getSname() {
            return Sname;
        }

        public void setSname(String Sname) {
            this.Sname = Sname;
        }
    }
}
