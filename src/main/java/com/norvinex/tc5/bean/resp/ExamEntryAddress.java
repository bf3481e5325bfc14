/*
 * Pairs an int _area_id with its _area_name string.
 */
package com.norvinex.tc5.bean.resp;

public class ExamEntryAddress {
    public int _area_id;
    public String _area_name;
}
