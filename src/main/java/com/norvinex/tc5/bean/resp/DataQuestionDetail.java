/*
 * Payload wrapping one QuestionDetail in the AskInfo field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ques.QuestionDetail;

public class DataQuestionDetail {

    public QuestionDetail AskInfo;
}
