/*
 * Hierarchy reply for one employee: Gson fills userInfo from Employee, reportedTo from
 * EmployeeReportedTo and userTeam from the EmployeeTeam array, each left null when its key is
 * absent.
 */
package com.milevex.data.models.userprofile;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.UserInfo;
import com.milevex.data.models.network.RespMessageContainer;

import java.util.List;

public class TeamResponse {
    @SerializedName("Employee")
    public UserInfo userInfo;

    @SerializedName("EmployeeReportedTo")
    public UserInfo reportedTo;

    @SerializedName("EmployeeTeam")
    public List<UserInfo> userTeam;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
}
