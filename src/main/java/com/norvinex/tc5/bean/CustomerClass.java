/*
 * Deserialised server reply listing classes, each with a name and three numeric ids. The fields
 * have getters only, so the data is filled in by deserialisation.
 */
package com.norvinex.tc5.bean;

import java.util.List;

/**
 * The classes of one subject, as AppSubClass/LoadAppCustomerClassList sends them.
 */
public class CustomerClass {
    private List<ClassListBean> ClassList;

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    /**
     * One class entry, read-only once deserialised.
     */
    public static class ClassListBean {
        private String Name;
        private int Cid;
        private int Sid;
        private int Tid;

        public String getName() {
            return Name;
        }

        public int getCid() {
            return Cid;
        }

        public int getSid() {
            return Sid;
        }

        public int getTid() {
            return Tid;
        }
    }
}
