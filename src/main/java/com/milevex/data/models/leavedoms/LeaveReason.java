/*
 * One selectable leave reason read by Gson, with an ID and a title.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.SerializedName;

public class LeaveReason
{
    @SerializedName("ReasonTitle")
    public String reasonTitle;

    @SerializedName("ReasonID")
    public long reasonId;

    /**
     * Returns reasonTitle, so list widgets that render items through toString show the title.
     */
    @org.jetbrains.annotations.NotNull
    @Override
    public String toString() {
        return reasonTitle;
    }
}
