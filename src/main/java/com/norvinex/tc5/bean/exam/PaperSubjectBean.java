/*
 * A plain holder: public fields for the reply's values, and private flags and option lists reached
 * only through accessors.
 */
package com.norvinex.tc5.bean.exam;

import android.util.SparseArray;

import java.util.List;

/**
 * A question of a paper: sort is its place, bTitle its section title, options its number of rows
 * (a decimal text); myOptionList and myChooseList hold the options of each row.
 */
public class PaperSubjectBean {
    public int sort;
    public String bTitle;
    public String options;
    public String userAnswerStr;
    /**
     * Starts empty rather than null for a fresh bean; entries are keyed by int.
     */
    public SparseArray<String> userAnswerList = new SparseArray<>();
    private boolean tag;
    private int isDone;
    /**
     * Has a getter but no setter here, so it stays null unless something outside these methods
     * fills it.
     */
    private List<List<ExamRealOption>> myOptionList;
    private List<List<ExamRealChoose>> myChooseList;

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public List<List<ExamRealOption>> getMyOptionList() {
        return myOptionList;
    }

    public List<List<ExamRealChoose>> getMyChooseList() {
        return myChooseList;
    }
}
