/*
 * One holiday as Gson reads it: its date and title, both kept as the server's strings with no date
 * parsing.
 */
package com.milevex.data.models.holidays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holiday {

    @SerializedName("HolidayDate")
    @Expose
    public String holidayDate;
    @SerializedName("HolidayTitle")
    @Expose
    public String holidayTitle;

}
