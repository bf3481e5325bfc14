/*
 * Payload wrapping a single User object in the field user.
 */
package com.norvinex.tc5.bean.resp;

public class DataUser {
    public User user;
}
