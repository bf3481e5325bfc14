/*
 * Holds a list of AskCollectBean entries in one public field.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ques.AskCollectBean;

import java.util.List;

public class AskCollectBeanWrapper {
    public List<AskCollectBean> askCollectList;
}
