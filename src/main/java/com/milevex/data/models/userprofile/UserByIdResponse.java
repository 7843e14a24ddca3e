/*
 * Reply for a user lookup: the inherited AppBaseResponse carries the UserInfo payload, and this
 * subclass adds the objReportedTo user.
 */
package com.milevex.data.models.userprofile;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.UserInfo;
import com.milevex.data.models.network.AppBaseResponse;

public class UserByIdResponse extends AppBaseResponse<UserInfo> {

    @SerializedName("objReportedTo")
    public UserInfo reportedTo;
}
