/*
 * Gson-mapped calendar entry whose text form is just its code.
 */
package com.milevex.data.local;

import com.google.gson.annotations.SerializedName;

public class CalendarCode {

    @SerializedName("CalendarCode")
    public String calendarCode;
    @SerializedName("CalendarDesc")
    public String calendarDesc;
    @SerializedName("CalendarTitle")
    public String calendarTitle;

    @Override
    public String toString() {
        // Concatenating with an empty string yields the text "null" when calendarCode is unset,
        // instead of throwing.
        return "" + calendarCode;
    }
}
