/*
 * Wraps one PurchesUser under the field user, null until assigned.
 */
package com.norvinex.tc5.bean;

public class PurchesUserWrapper {
    public PurchesUser user;
}
