/*
 * One drop-down option read by Gson, identified by DropDownID and ID, with Value as its text and
 * IsDeleted as a flag.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HalfLeave {

    @SerializedName("DropDownID")
    @Expose
    public int dropDownId;
    @SerializedName("Value")
    @Expose
    public String value;
    @SerializedName("ID")
    @Expose
    public int id;
    @SerializedName("CultureID")
    @Expose
    public int cultureId;
    @SerializedName("IsDeleted")
    @Expose
    public boolean isDeleted;


    /**
     * Returns the Value text, so widgets that render items through toString, such as Android's
     * ArrayAdapter, display it directly.
     */
    @org.jetbrains.annotations.NotNull
    @Override
    public String toString() {
        return value;
    }


}
