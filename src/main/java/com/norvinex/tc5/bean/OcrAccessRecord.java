/*
 * Mutable record with a nullable _id, a user id and two strings, stmp and nv, built through one of
 * three constructors.
 */
package com.norvinex.tc5.bean;

public class OcrAccessRecord {
    /**
     * Starts null; only the four-arg constructor or set_id gives it a value, so records built with
     * the three-arg constructor have no _id.
     */
    private Long _id = null;
    /**
     * Boxed Long, so the user id can also be absent.
     */
    private Long userId;
    private String stmp;
    private String nv;

    public OcrAccessRecord(Long _id, Long userId, String stmp, String nv) {
        this._id = _id;
        this.userId = userId;
        this.stmp = stmp;
        this.nv = nv;
    }

    public OcrAccessRecord(Long userId, String stmp, String nv) {
        this.userId = userId;
        this.stmp = stmp;
        this.nv = nv;
    }

    public OcrAccessRecord() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getStmp() {
        return this.stmp;
    }

    public void setStmp(String stmp) {
        this.stmp = stmp;
    }

    public String getNv() {
        return this.nv;
    }

    public void setNv(String nv) {
        this.nv = nv;
    }
}
