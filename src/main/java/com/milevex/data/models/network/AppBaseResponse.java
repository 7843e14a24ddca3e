/*
 * Wraps a list payload under objEntity and the server message under objSecurity; because of type
 * erasure, Gson needs a TypeToken naming T to build typed elements.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppBaseResponse<T> {

    @SerializedName("objEntity")
    public List<T> data;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
}
