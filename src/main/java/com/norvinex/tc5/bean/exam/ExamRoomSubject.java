package com.norvinex.tc5.bean.exam;

/**
 * A paper of ExamPapersWrapper.plist; no code reads its fields.
 */
public class ExamRoomSubject {
}
