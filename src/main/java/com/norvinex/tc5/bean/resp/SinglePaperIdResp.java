/*
 * Carries one string in the pid field, with no other members.
 */
package com.norvinex.tc5.bean.resp;

public class SinglePaperIdResp {
    public String pid;
}
