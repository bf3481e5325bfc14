/*
 * Serializable user record with a nullable id, a numeric user id, a name, a password, a token and
 * four more strings (ps, psO, ps2, ps2O). String getters never return null, and copy and update
 * move every field through those getters, so nulls become empty strings whenever a record is
 * copied or merged.
 */
package com.norvinex.tc5.bean;

import java.io.Serializable;

public class StorageUser implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable as long as field changes remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed and left null by the no-arg constructor; getId passes null through, unlike the string
     * getters.
     */
    public Long id = null;
    public long userid;
    public String username;
    public String pwd;
    public String ps;
    public String psO;
    public String ps2;
    public String ps2O;
    public String token;

    public StorageUser(Long id, long userid, String username, String pwd,
                       String ps, String psO, String ps2, String ps2O, String token) {
        this.id = id;
        this.userid = userid;
        this.username = username;
        this.pwd = pwd;
        this.ps = ps;
        this.psO = psO;
        this.ps2 = ps2;
        this.ps2O = ps2O;
        this.token = token;
    }

    public StorageUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    /**
     * Each string getter maps null to "", so a record with no username reports an empty string.
     */
    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd == null ? "" : pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPs() {
        return ps == null ? "" : ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getPsO() {
        return psO == null ? "" : psO;
    }

    public void setPsO(String psO) {
        this.psO = psO;
    }

    public String getPs2() {
        return ps2 == null ? "" : ps2;
    }

    public void setPs2(String ps2) {
        this.ps2 = ps2;
    }

    public String getPs2O() {
        return ps2O == null ? "" : ps2O;
    }

    public void setPs2O(String ps2O) {
        this.ps2O = ps2O;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Builds a new instance from the getters, so a null pwd here becomes "" in the copy; id is the
     * same Long reference, and Long values cannot change.
     */
    public StorageUser copy() {
        StorageUser copyItem = new StorageUser();
        copyItem.setId(getId());
        copyItem.setUserid(getUserid());
        copyItem.setToken(getToken());
        copyItem.setPwd(getPwd());
        copyItem.setUsername(getUsername());
        copyItem.setPs(getPs());
        copyItem.setPsO(getPsO());
        copyItem.setPs2(getPs2());
        copyItem.setPs2O(getPs2O());
        return copyItem;
    }

    /**
     * Overwrites all nine fields, id included, from item's getters and returns this for chaining;
     * a null item throws NullPointerException, and null strings in item arrive here as "".
     */
    public StorageUser update(StorageUser item) {
        setPs(item.getPs());
        setPsO(item.getPsO());
        setPs2(item.getPs2());
        setPs2O(item.getPs2O());
        setUsername(item.getUsername());
        setToken(item.getToken());
        setId(item.getId());
        setUserid(item.getUserid());
        setPwd(item.getPwd());
        return this;
    }
}
