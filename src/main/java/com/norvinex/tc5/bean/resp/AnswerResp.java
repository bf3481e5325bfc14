/*
 * Response envelope: code and msg strings plus a DataAnswer payload.
 */
package com.norvinex.tc5.bean.resp;

public class AnswerResp {
    public String code;
    public DataAnswer data;
    public String msg;
}
