/*
 * Holds just the answer text in one public field.
 */
package com.norvinex.tc5.bean.ques;

/**
 * One answer of the list that ask/QuestionAnswers.ashx sends as ZJAnswer.
 */
public class AnswerBean {
    public String content;
}
