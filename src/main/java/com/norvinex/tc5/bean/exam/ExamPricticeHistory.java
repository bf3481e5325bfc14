/*
 * Mutable row model shared by record rows and ad rows; isSelect is view state, not server data,
 * and starts false.
 */
package com.norvinex.tc5.bean.exam;

import com.norvinex.tc5.bean.resp.AdResp;

/**
 * One practice record. A row with an empty PaperName is an ad row built from adResp; isSelect is
 * the row's delete check.
 */
public class ExamPricticeHistory {
    public String PaperName;
    public String StartTime;
    public int score;
    public boolean isSelect;
    public AdResp adResp;
}
