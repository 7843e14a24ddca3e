/*
 * Keeps each objEntity element as a raw JsonObject tree, so callers read fields by key instead of
 * through a fixed class.
 */
package com.milevex.data.models.network;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApprovalDetailResponse {
    @SerializedName("objEntity")
    public List<JsonObject> data;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;

}
