/*
 * Gson-mapped shift for a weekday, with helpers that turn its HH:mm start and end strings into
 * fractional hours.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftSchedule {

    @SerializedName("ShiftCode")
    @Expose
    public String shiftCode;
    @SerializedName("ToleranceInMins")
    @Expose
    public int toleranceInMins = 30;
    @SerializedName("ShiftStartTime")
    @Expose
    public String shiftStartTime = "00:00";
    @SerializedName("ShiftEndTime")
    @Expose
    public String shiftEndTime = "00:00";
    @SerializedName("WeekDay")
    @Expose
    public String weekDay = null;
    @SerializedName("IsWeekEnd")
    public boolean isWeekDay = false;

    /**
     * Adds the tolerance to the start. For example, "09:30" with the default 30 minutes gives 9 +
     * 0.5 + 0.5 = 10.0. It throws if the string lacks a colon or a part is not numeric.
     */
    public float getStartTime() {
        String[] st = shiftStartTime.split(":");
        return Float.parseFloat(st[0]) + ((Float.parseFloat(st[1])) / 60) + (((float) toleranceInMins) / 60);
    }

    /**
     * Applies no tolerance. For example, "17:45" gives 17 + 45/60 = 17.75.
     */
    public float getEndTime() {
        String[] st = shiftEndTime.split(":");
        return Float.parseFloat(st[0]) + ((Float.parseFloat(st[1])) / 60);
    }


}
