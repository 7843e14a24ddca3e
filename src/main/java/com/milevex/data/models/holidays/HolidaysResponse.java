/*
 * Top-level holiday reply: Gson puts the status container in objSecurity, calendar periods in
 * objEntity and individual holidays in objHolidayCalendar, and each list stays null when its key
 * is missing.
 */
package com.milevex.data.models.holidays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.network.RespMessageContainer;

import java.util.List;

public class HolidaysResponse {

    @SerializedName("objSecurity")
    @Expose
    public RespMessageContainer objSecurity;
    @SerializedName("objEntity")
    @Expose
    public List<HolidayCalenderYear> holidayCalenderYears = null;
    @SerializedName("objHolidayCalendar")
    @Expose
    public List<Holiday> holidayList = null;

}
