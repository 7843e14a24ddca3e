/*
 * Unwraps the _MessageObject key of an objSecurity block into an ApiObjResponse, which is left
 * null when the key is absent.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.ApiObjResponse;

public class RespMessageContainer {

    @SerializedName("_MessageObject")
    public ApiObjResponse messageObject;

}
