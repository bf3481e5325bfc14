/*
 * Holds a subject list, a recid string, a now string and a double leftminutes, which keeps
 * fractional minutes. A private int isDataEncry flag is reachable only through its accessors.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

public class PaperSubjectBeanWrapper {
    public ArrayList<PaperSubjectBean> stlist;
    public String recid;
    public double leftminutes;
    public String now;
    private int isDataEncry;

    public int getIsDataEncry() {
        return isDataEncry;
    }

    public void setIsDataEncry(int isDataEncry) {
        this.isDataEncry = isDataEncry;
    }
}
