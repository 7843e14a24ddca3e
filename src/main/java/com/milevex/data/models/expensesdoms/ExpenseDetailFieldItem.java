/*
 * One field value of an expense request, pairing a ControlID with its ControlValue string and
 * linking back to the request through RequestCode and RequestManagerID.
 */
package com.milevex.data.models.expensesdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseDetailFieldItem {

    @SerializedName("ID")
    @Expose
    public int iD;
    @SerializedName("ControlID")
    @Expose
    public int controlID;
    @SerializedName("RequestCode")
    @Expose
    public String requestCode;
    @SerializedName("CultureID")
    @Expose
    public int cultureID;
    @SerializedName("RequestManagerID")
    @Expose
    public int requestManagerID;
    @SerializedName("ControlValue")
    @Expose
    public String controlValue;
    /**
     * Typed as Object, so Gson turns it into generic maps or lists instead of a class.
     */
    @SerializedName("adm_request_manager_dt")
    @Expose
    public Object admRequestManagerDt;

}
