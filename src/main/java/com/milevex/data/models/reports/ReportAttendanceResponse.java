/*
 * Holds the attendance report reply: the objSecurity container plus six per-status counts, each
 * read by Gson from its own JSON key.
 */
package com.milevex.data.models.reports;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.network.RespMessageContainer;

public class ReportAttendanceResponse {
    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
    /**
     * Each count starts at 0, so a reply that leaves out a status key reads as zero rather than
     * failing.
     */
    @SerializedName("EmployeeAttendanceStatusMissingIn")
    public int missingIn = 0;

    @SerializedName("EmployeeAttendanceStatusMissingOut")
    public int missingOut = 0;
    @SerializedName("EmployeeAttendanceStatusLateness")
    public int lateness = 0;
    @SerializedName("EmployeeAttendanceStatusEarlyOut")
    public int earlyOut = 0;
    @SerializedName("EmployeeAttendanceStatusAbsent")
    public int absent = 0;
    @SerializedName("EmployeeAttendanceStatusOnTime")
    public int onTime = 0;
}
