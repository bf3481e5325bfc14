/*
 * Stores one search record as a Serializable bean, with public fields that are also reachable
 * through matching getters and setters.
 */
package com.norvinex.tc5.bean.ques;

import java.io.Serializable;

public class SubjectSearchRecord implements Serializable {
    /**
     * A fixed serialVersionUID keeps the class identity stable when fields change, so earlier
     * streams can still be read as long as the field types stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * _id is a boxed Long that starts as null, so a record can have no id at all, which is
     * distinct from an id of 0.
     */
    public Long _id = null;
    public String askId, searchKeyWord, askTitle,askwerTimastap,aswer,collect_status;
    public Long searchTime;
    public SubjectSearchRecord() {
        super();
    }

    /**
     * The argument order differs from the field order: searchTime comes fifth, ahead of the String
     * arguments askwerTimastap, aswer and collect_status. Swapping two adjacent String arguments
     * still compiles but stores the values in the wrong fields.
     */
    public SubjectSearchRecord(Long _id, String askId, String searchKeyWord,String askTitle, Long searchTime,String askwerTimastap,String aswer,String collect_status) {
        super();
        this._id = _id;
        this.askId = askId;
        this.searchKeyWord = searchKeyWord;
        this.askTitle = askTitle;
        this.searchTime = searchTime;
        this.askwerTimastap=askwerTimastap;
        this.aswer=aswer;
        this.collect_status=collect_status;
    }

    public String getAskwerTimastap() {
        return askwerTimastap;
    }

    public void setAskwerTimastap(String askwerTimastap) {
        this.askwerTimastap = askwerTimastap;
    }

    public String getAswer() {
        return aswer;
    }

    public void setAswer(String aswer) {
        this.aswer = aswer;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public void setAskTitle(String askTitle) {
        this.askTitle = askTitle;
    }

    public Long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(Long searchTime) {
        this.searchTime = searchTime;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    /**
     * Static method returning the constant 1, the same value that serialization reads from the
     * field.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


}
