package com.norvinex.tc5.bean.ques;

import com.norvinex.tc5.bean.resp.AdResp;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing fields breaks reading older streams.
 */
public class QuestionSubject implements Serializable {
    public String id,content,title;
    public  AdResp adResp;
    public   boolean isAddBanner=false;
}
