/*
 * Reply carrying one ApplicationCode string and the objSecurity status container; neither field
 * has @Expose, so a Gson that requires it leaves both null.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.network.RespMessageContainer;

public class ApplicationCodes {

    @SerializedName("ApplicationCode")
    public String applicationCode;
    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
}
