/*
 * Mutable hours, minutes and seconds of an elapsed time. The timer fills the fields through the
 * setters and its listener reads them back on each tick.
 */
package com.norvinex.tc5.bean;

/**
 * Elapsed time that ExamTimer hands its listener on each tick.
 */
public class TimeBean {
    private int hour;
    private int min;
    private int second;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
