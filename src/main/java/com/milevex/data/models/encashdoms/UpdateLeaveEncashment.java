/*
 * Extends the submit body with the record's ID and RequestCode, which Gson serializes together
 * with the inherited fields.
 */
package com.milevex.data.models.encashdoms;

import com.google.gson.annotations.SerializedName;

public class UpdateLeaveEncashment extends SubmitLeaveEncashment {

    @SerializedName("ID")
    public long Id;

    @SerializedName("RequestCode")
    public String requestCode;


}
