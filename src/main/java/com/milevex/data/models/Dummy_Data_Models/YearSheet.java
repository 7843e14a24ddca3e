/*
 * The month is fixed when the row is built, while the three counters can be changed later through
 * their setters. This lets a row be updated in place and bound again.
 */
package com.milevex.data.models.Dummy_Data_Models;

/**
 * One month of the year view: the month name and its early-out, late-in and on-time counters.
 */
public class YearSheet {

    private String month;
    private int earlyOut;
    private int lateIn;
    private int onTime;

    public YearSheet(String month, int earlyOut, int lateIn, int onTime) {
        this.month = month;
        this.earlyOut = earlyOut;
        this.lateIn = lateIn;
        this.onTime = onTime;
    }

    public String getMonth() {
        return month;
    }

    public int getEarlyOut() {
        return earlyOut;
    }

    /**
     * None of the setters checks its range; negative or any other counts are stored exactly as
     * given.
     */
    public void setEarlyOut(int earlyOut) {
        this.earlyOut = earlyOut;
    }

    public int getLateIn() {
        return lateIn;
    }

    public void setLateIn(int lateIn) {
        this.lateIn = lateIn;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }
}
