/*
 * Holds a list of paper subjects in stlist and an int isDataEncry flag. stlist is public and also
 * has accessors. The flag is private, so it is reachable only through its getter and setter.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

public class CollectionSubjectWrapper {
    public ArrayList<PaperSubjectBean> stlist;
    private int isDataEncry;

    public ArrayList<PaperSubjectBean> getStlist() {
        return stlist;
    }

    public void setStlist(ArrayList<PaperSubjectBean> stlist) {
        this.stlist = stlist;
    }


    public int getIsDataEncry() {
        return isDataEncry;
    }

    public void setIsDataEncry(int isDataEncry) {
        this.isDataEncry = isDataEncry;
    }
}
