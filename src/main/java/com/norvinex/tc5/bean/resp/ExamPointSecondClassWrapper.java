/*
 * Wraps a list of ExamPoint entries in the field lorelist2.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamPoint;

import java.util.List;

public class ExamPointSecondClassWrapper {
    public List<ExamPoint> lorelist2;
}
