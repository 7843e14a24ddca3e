/*
 * Uses the same envelope as the list form, but objEntity holds a single T, which Gson also needs a
 * TypeToken to resolve.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;

public class AppBaseResponseSingleObject<T> {

    @SerializedName("objEntity")
    public T data;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
}
