/*
 * Holds five public mutable fields with no behaviour; unset ints read as 0.
 */
package com.norvinex.tc5.bean.exam.search;

public class ExamBean {
    public String Sname;
    public int tid;
    public int cid;
    public int sid;
    public int isThree;
}
