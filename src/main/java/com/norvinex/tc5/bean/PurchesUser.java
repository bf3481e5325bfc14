/*
 * Public-field user record: id, name, password, order strings, a token, two int member flags and
 * two long times.
 */
package com.norvinex.tc5.bean;

public class PurchesUser {

    public long userid;
    public String username;
    public String PassWord;
    public String nonce_str;
    public String prepay_id;
    public String orderid;
    public String sign;
    public String timestamp;
    public String token;
    public int ismember;
    public int isExamMember;
    public long exam_time;
    public long ask_time;
}
