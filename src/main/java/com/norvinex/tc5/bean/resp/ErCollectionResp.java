/*
 * Here stlist holds a single PaperSubjectBean, not a list. Alongside it are a list of ExamPoint
 * entries and a private int isDataEncry flag reached through accessors.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

public class ErCollectionResp {
    public PaperSubjectBean stlist;
    public ArrayList<ExamPoint> loidlist;
    private int isDataEncry;

    public int getIsDataEncry() {
        return isDataEncry;
    }

    public void setIsDataEncry(int isDataEncry) {
        this.isDataEncry = isDataEncry;
    }
}
