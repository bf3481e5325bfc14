/*
 * Plain data holder: each private field has one getter and one setter, with no validation or
 * derived state. A value reads back exactly as last set, and before any set the ints read 0 and
 * jietitle is null.
 */
package com.norvinex.tc5.bean.kecheng;

public class FreeCourse {
    private int shipin_id;
    private int play_id;
    private String jietitle;
    private int buy_times;

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
    }

    public int getPlay_id() {
        return play_id;
    }

    public void setPlay_id(int play_id) {
        this.play_id = play_id;
    }

    public String getJietitle() {
        return jietitle;
    }

    public void setJietitle(String jietitle) {
        this.jietitle = jietitle;
    }

    public int getBuy_times() {
        return buy_times;
    }

    public void setBuy_times(int buy_times) {
        this.buy_times = buy_times;
    }
}
