/*
 * Wraps a list of ExamPoint entries in the field lorelist.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamPoint;

import java.util.List;

public class ExamPointWrapper {
    public List<ExamPoint> lorelist;
}
