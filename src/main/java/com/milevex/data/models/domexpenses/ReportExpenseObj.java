/*
 * One expense report line from JSON: an item code, a title and a float amount.
 */
package com.milevex.data.models.domexpenses;

import com.google.gson.annotations.SerializedName;

public class ReportExpenseObj {

    @SerializedName("ItemCode")
    public String itemCode;
    @SerializedName("ItemTitle")
    public String itemTitle;
    @SerializedName("Amount")
    public float amount;

}
