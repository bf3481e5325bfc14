/*
 * Two public int flags, kept as a plain data holder with no logic.
 */
package com.norvinex.tc5.bean.recharge;

public class ShowBean {
    public int IsShow;
    public int shengji_vip;
}
