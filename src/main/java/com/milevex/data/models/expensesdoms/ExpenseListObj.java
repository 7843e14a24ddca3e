/*
 * One row of an expense list as Gson reads it: request code and date, employee name, and the
 * approval status both as a number and as a display name.
 */
package com.milevex.data.models.expensesdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseListObj {

    /**
     * Declared long here while ExpenseDetail reads ID as int, so IDs above Integer.MAX_VALUE parse
     * only in this type.
     */
    @SerializedName("ID")
    @Expose
    public long iD;
    @SerializedName("CultureID")
    @Expose
    public int cultureID;
    @SerializedName("RequestCode")
    @Expose
    public String requestCode;
    @SerializedName("RequestDate")
    @Expose
    public String requestDate;
    @SerializedName("EmployeeName")
    @Expose
    public String employeeName;
    @SerializedName("ApprovalStatusID")
    @Expose
    public int approvalStatusID;
    @SerializedName("StatusName")
    @Expose
    public String statusName;

}
