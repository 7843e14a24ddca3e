/*
 * Gson-mapped record of one pay or benefit change: amount, pay type, effective-from date, change
 * reason and comment.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitHistory {

    /**
     * Boxed Double, so a missing Amount stays null rather than 0.
     */
    @SerializedName("Amount")
    @Expose
    public Double amount;
    @SerializedName("ChangeReason")
    @Expose
    public String changeReason;
    @SerializedName("Comment")
    @Expose
    public String comment;
    @SerializedName("EffectiveFrom")
    @Expose
    public String effectiveFrom;
    @SerializedName("PayType")
    @Expose
    public String payType;


}
