/*
 * Full encashment record: every Update and Submit field, plus creation and modification date
 * strings.
 */
package com.milevex.data.models.encashdoms;

import com.google.gson.annotations.SerializedName;

public class LeaveEncahsmentDetail extends UpdateLeaveEncashment {

    @SerializedName("CreatedDate")
    public String createdDate;
    @SerializedName("ModifiedDate")
    public String modifiedDate;

}
