/*
 * Mutable choice model with public fields; userAnswerList maps int keys to strings in a
 * SparseArray, which stores int keys without boxing.
 */
package com.norvinex.tc5.bean.exam;

import android.util.SparseArray;

/**
 * A choice of a question with its text (contant) and letter (num); the other fields as in
 * ExamRealOption.
 */
public class ExamRealChoose {
    public String contant;
    public String num;
    public int checked;
    public int type;
    public int row;
    public String[] answerAr;
    public SparseArray<String> userAnswerList;
}
