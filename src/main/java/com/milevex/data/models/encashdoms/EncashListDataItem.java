/*
 * One encashment list row from JSON. iD is a long, so ids beyond the int range fit, and Encashment
 * maps a JSON boolean.
 */
package com.milevex.data.models.encashdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncashListDataItem {
    @Expose
    @SerializedName("ID")
    public long iD;
    @Expose
    @SerializedName("PaymentTypeName")
    public String paymentTypeName;
    /**
     * Defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("EncashmentUnit")
    public int encashmentUnit;
    @Expose
    @SerializedName("Encashment")
    public boolean encashment;
    @Expose
    @SerializedName("LeaveTypeTitle")
    public String leaveTypeTitle;
    @Expose
    @SerializedName("RequestCode")
    public String requestCode;

}
