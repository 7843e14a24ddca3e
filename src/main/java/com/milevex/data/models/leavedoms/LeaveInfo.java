/*
 * One leave type as read by Gson: its title, its code and the IconName key, stored in the field
 * icon.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.SerializedName;

public class LeaveInfo
{
    @SerializedName("TypeTitle")
    public String typeTitle;

    @SerializedName("TypeCode")
    public String typeCode;

    @SerializedName("IconName")
    public String icon;
}
