/*
 * Holds the title and body text as two public fields.
 */
package com.norvinex.tc5.bean.ques;

/**
 * The question that ask/QuestionDetail.ashx sends as AskInfo.
 */
public class QuestionDetail {
    public String title, content;
}
