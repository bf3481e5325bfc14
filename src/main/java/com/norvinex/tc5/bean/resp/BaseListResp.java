/*
 * Generic list envelope: code, msg, an untyped data object and a typed list.
 */
package com.norvinex.tc5.bean.resp;

import java.util.List;

public class BaseListResp<T> {
    public String code;
    public Object data;
    public String msg;
    public List<T> list;
}
