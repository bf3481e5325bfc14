/*
 * Response envelope: code and msg strings plus a DataQuestionDetail payload.
 */
package com.norvinex.tc5.bean.resp;

public class QuestionDetailResp {
    public String code;
    public DataQuestionDetail data;
    public String msg;
}
