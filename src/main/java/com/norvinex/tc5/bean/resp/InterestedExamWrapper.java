/*
 * Wraps a list of InterestedExam entries in the MyList field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.personal.InterestedExam;

import java.util.List;

public class InterestedExamWrapper {
    public List<InterestedExam> MyList;
}
