/*
 * One holiday calendar period read by Gson: a title with FromDate and ToDate bounds, kept as
 * unparsed strings.
 */
package com.milevex.data.models.holidays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayCalenderYear {

    @SerializedName("FromDate")
    @Expose
    public String fromDate;
    @SerializedName("ToDate")
    @Expose
    public String toDate;
    @SerializedName("CalendarTitle")
    @Expose
    public String calendarTitle;

}
