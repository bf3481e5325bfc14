/*
 * Pairs an ExamBean list with a separately set total_size count.
 */
package com.norvinex.tc5.bean.exam.search;

import java.util.List;

public class ExamBeanWrapper {
    public List<ExamBean> plist;
    public int total_size;
}
