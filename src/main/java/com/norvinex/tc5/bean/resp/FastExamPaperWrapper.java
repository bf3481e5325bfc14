/*
 * Wraps an ArrayList of PaperSubjectBean entries in the stjiexilist field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

public class FastExamPaperWrapper {
    public ArrayList<PaperSubjectBean> stjiexilist;
}
