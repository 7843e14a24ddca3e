/*
 * A typed envelope for the leave type list: objEntity becomes LeaveType objects and objSecurity
 * becomes the message container, so no TypeToken is needed.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.leavedoms.LeaveType;

import java.util.List;

public class RespLeaveTypes {

    @SerializedName("objEntity")
    public List<LeaveType> leaveTypeList ;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer ;

}
