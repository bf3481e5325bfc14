/*
 * Public-field holder; the ids default to 0, the strings to null and isSelected to false.
 */
package com.norvinex.tc5.bean.ques;

/**
 * 描述：问题收藏实体
 */
public class AskCollectBean {
    public int id,askid;
    public String context,addTime;
    public boolean isSelected;

}
