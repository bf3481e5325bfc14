/*
 * Public-field holder whose ids and time are kept as strings; selected defaults to false.
 */
package com.norvinex.tc5.bean.personal;

public class ErrorSubject {
    public String context,id,stid,title,addTime;//题干、错题本ID、题库ID、题库标题、时间
    public boolean selected;
}
