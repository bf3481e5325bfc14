/*
 * Payload holding the ZJAnswer list of AnswerBean entries.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ques.AnswerBean;

import java.util.List;

public class DataAnswer {

    public List<AnswerBean> ZJAnswer;
}
