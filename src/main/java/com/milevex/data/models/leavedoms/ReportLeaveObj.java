/*
 * Holds one monthly leave count for a leave type, keyed by month and year as parsed by Gson; the
 * int fields fall back to 0 when their key is absent.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.SerializedName;

public class ReportLeaveObj {

    @SerializedName("Month")
    public int month;

    @SerializedName("MonthYear")
    public String monthYear;

    @SerializedName("TotalLeaves")
    public int totalLeaves;

    @SerializedName("TypeCode")
    public String typeCode;

    @SerializedName("TypeTitle")
    public String typeTitle;

    @SerializedName("Year")
    public int year;

}
