/*
 * Reads the user settings list from objEntity and maps objSecurity onto AuthResp, whose
 * _MessageObject field then carries the server message.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.UserSettingRespModel;

import java.util.List;

public class ProfileSettingResp {

    @SerializedName("objEntity")
    public List<UserSettingRespModel> userSettingData;

    @SerializedName("objSecurity")
    public AuthResp authResp;
}
