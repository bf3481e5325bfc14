/*
 * Two string fields carried together: key and userid.
 */
package com.norvinex.tc5.bean.resp;

public class FindPwdVariResp {
    public String key;
    public String userid;
}
