/*
 * Carries a single title string, with no other fields or behavior.
 */
package com.norvinex.tc5.bean.resp;

public class ExamBesidesInfoResp {
    public String title;
}
