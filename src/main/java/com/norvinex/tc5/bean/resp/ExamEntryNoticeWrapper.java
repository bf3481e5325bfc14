/*
 * Wraps a list of ExamEntryNotice entries in the Announcement field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamEntryNotice;

import java.util.List;

public class ExamEntryNoticeWrapper {
    public List<ExamEntryNotice> Announcement;
}
