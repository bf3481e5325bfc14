/*
 * Mutable holder with public fields and no logic; every value is used as the server gives it.
 */
package com.norvinex.tc5.bean.exam;

/**
 * A knowledge point: its name, its question count and its course video (0 when none).
 */
public class ExamPoint {
    public String loname;
    public int allCounts;
    public int shipinid;
}
