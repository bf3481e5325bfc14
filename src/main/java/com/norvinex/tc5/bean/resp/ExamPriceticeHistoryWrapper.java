/*
 * Wraps a list of ExamPricticeHistory entries in the stjiexilist field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamPricticeHistory;

import java.util.List;

public class ExamPriceticeHistoryWrapper {
    public List<ExamPricticeHistory> stjiexilist;
}
