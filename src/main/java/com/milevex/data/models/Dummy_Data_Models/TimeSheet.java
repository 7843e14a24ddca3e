package com.milevex.data.models.Dummy_Data_Models;

/**
 * One day of a dummy week sheet; lateIn and earlyOut are hour strings such as "00".
 */
public class TimeSheet {

    private String dayName;
    private String dayOfMonth;
    private String timeIn;
    private String timeOut;
    private String lateIn;
    private String earlyOut;

    public TimeSheet(String dayName, String dayOfMonth, String timeIn, String timeOut, String lateIn, String earlyOut) {
        this.dayName = dayName;
        this.dayOfMonth = dayOfMonth;
        this.timeIn = timeIn;
        this.timeOut = timeOut;
        this.lateIn = lateIn;
        this.earlyOut = earlyOut;
    }
}
