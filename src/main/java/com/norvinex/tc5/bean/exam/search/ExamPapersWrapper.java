/*
 * Pairs an ExamRoomSubject list with an independently set total_size count.
 */
package com.norvinex.tc5.bean.exam.search;

import com.norvinex.tc5.bean.exam.ExamRoomSubject;

import java.util.List;

public class ExamPapersWrapper {
    public List<ExamRoomSubject> plist;
    public int total_size;
}
