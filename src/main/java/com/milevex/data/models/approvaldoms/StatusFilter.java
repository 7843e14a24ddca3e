/*
 * Status option that Gson reads from JSON; toString returns statusName, so any string-based
 * display shows that name.
 */
package com.milevex.data.models.approvaldoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusFilter {

    @Expose
    @SerializedName("CultureID")
    public int cultureID;
    @Expose
    @SerializedName("ID")
    public int id;
    @Expose
    @SerializedName("StatusID")
    public int statusID;
    @Expose
    @SerializedName("StatusName")
    public String statusName;

    @Override
    public String toString() {
        // Returns null when StatusName was absent.
        return statusName;
    }
}
