package com.norvinex.tc5.bean.exam;

/**
 * An announcement of ExamEntryNoticeWrapper.Announcement; no code reads its fields.
 */
public class ExamEntryNotice {
}
