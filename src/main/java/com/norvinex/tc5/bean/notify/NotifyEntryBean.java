/*
 * Plain data holder with public fields and no logic; the int fields default to 0 and the Strings
 * to null.
 */
package com.norvinex.tc5.bean.notify;

public class NotifyEntryBean {
    public String title;
    public String content;
    public int type;
    public String imgUrl;
    public int counts;
    public int sort;
}
