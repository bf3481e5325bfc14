package com.norvinex.tc5.bean.exam;

/**
 * A question type of ExamFastSubjectTypeWrapper.examType; no code reads its fields.
 */
public class ExamFastSubjectType {
}
