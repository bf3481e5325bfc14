/*
 * Read-only plan entry filled by deserialisation, giving a title, a price as a double and a chosen
 * flag.
 */
package com.norvinex.tc5.bean;

/**
 * One membership plan of MemberPriceWrapper.member; checked marks the chosen plan.
 */
public class MemberPrice {
    private String title;
    private double price;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }
}
