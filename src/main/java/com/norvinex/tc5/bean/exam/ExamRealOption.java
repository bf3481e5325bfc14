/*
 * Plain holder with public fields and no logic; userAnswerList is keyed by int, so rows never put
 * are simply absent.
 */
package com.norvinex.tc5.bean.exam;

import android.util.SparseArray;

/**
 * An option of a question: checked is 1 once chosen; answerAr holds the correct answer of each
 * row and userAnswerList the user's, by row.
 */
public class ExamRealOption {
    public int checked;
    public int type;
    public int row;
    public String[] answerAr;
    public SparseArray<String> userAnswerList;
}
