/*
 * Holds a list of MemberPrice entries, an int examcount and a ksname string.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.MemberPrice;

import java.util.List;

public class MemberPriceWrapper {
    public List<MemberPrice> member;
    public int examcount;
    public String  ksname;
}
