/*
 * Screen option read from JSON; toString returns screenName, so string-based lists show the name,
 * or null when it is missing.
 */
package com.milevex.data.models.approvaldoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenFilter {

    @Expose
    @SerializedName("ScreenID")
    public int screenID;
    @Expose
    @SerializedName("ScreenName")
    public String screenName;

    @Override
    public String toString() {
        return screenName;
    }

}
