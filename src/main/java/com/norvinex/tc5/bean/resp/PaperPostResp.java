/*
 * Five string fields, including score and totalscore, all kept as unparsed text.
 */
package com.norvinex.tc5.bean.resp;

public class PaperPostResp {
    public String mysort;
    public String  recid;
    public String  score;
    public String  totalscore;
    public String  realtime;
}
