/*
 * Gson maps the leave report reply onto this holder: the EmployeeLeaveSummary array becomes data,
 * and objSecurity becomes the message container; a missing array leaves data null.
 */
package com.milevex.data.models.reports;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.leavedoms.ReportLeaveObj;
import com.milevex.data.models.network.RespMessageContainer;

import java.util.List;

public class ReportLeavesResponse {
    @SerializedName("EmployeeLeaveSummary")
    public List<ReportLeaveObj> data;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
}
