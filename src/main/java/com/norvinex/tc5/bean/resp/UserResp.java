/*
 * Response envelope: code and msg strings plus a DataUser payload.
 */
package com.norvinex.tc5.bean.resp;

public class UserResp {
    public String code;
    public DataUser data;
    public String msg;
}
