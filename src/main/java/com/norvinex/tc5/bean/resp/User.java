/*
 * User fields: long userid and time values, three int flags, and username and token strings.
 */
package com.norvinex.tc5.bean.resp;

public class User {
    public long ask_Time;
    public long userid;
    public String username;
    public int ismember;
    public int isyongjiu;
    public int isExamMember;
    public long exam_time;
    public String token;

}
