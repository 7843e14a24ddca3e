/*
 * Holds a response code and message read from snake_case keys; a missing code reads as 0.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;

public class TopResponse {

    @SerializedName("response_code")
    public int responseCode ;

    @SerializedName("message")
    public String message  ;
}
