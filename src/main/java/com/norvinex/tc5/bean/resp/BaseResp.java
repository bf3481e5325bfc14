/*
 * Generic response envelope with code, msg, a CodeID string and typed data.
 */
package com.norvinex.tc5.bean.resp;

public class BaseResp<T> {
    public String  code;
    public String msg;
    public String CodeID;
    public T data;

}
