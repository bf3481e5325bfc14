package com.norvinex.tc5.bean;

/**
 * Pairs a string tag with an arbitrary data object, so one message type can carry different
 * payloads told apart by tag.
 */
public class EvenBusBean {
    private String tag;
    private Object data;

    public EvenBusBean(){
    }

    public EvenBusBean(String tag, Object data){
        this.tag = tag;
        this.data = data;
    }

    /**
     * An unset tag reads as an empty string, so this never returns null.
     */
    public String getTag() {
        return tag==null?"":tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Compares the raw field, not getTag(), so the tag must be set before this is called.
     */
    public boolean isTag(String tag){
        return this.tag.equals(tag);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
