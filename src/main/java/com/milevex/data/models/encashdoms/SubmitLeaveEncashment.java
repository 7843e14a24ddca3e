/*
 * Base request body for a leave encashment. UpdateLeaveEncashment extends it, and
 * LeaveEncahsmentDetail extends that, so a field added here also reaches both subclasses when Gson
 * writes or reads them.
 */
package com.milevex.data.models.encashdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitLeaveEncashment {
    @Expose
    @SerializedName("CompanyCode")
    public String companyCode;
    @Expose
    @SerializedName("CreatedBy")
    public long createdBy;
    @Expose
    @SerializedName("CultureID")
    public int cultureID;
    @Expose
    @SerializedName("EmployeeCode")
    public String employeeCode;
    @Expose
    @SerializedName("EncashmentUnit")
    public int encashmentUnit;
    @Expose
    @SerializedName("LeaveTypeCode")
    public String leaveTypeCode;
    @Expose
    @SerializedName("ModifiedBy")
    public long modifiedBy;
    @Expose
    @SerializedName("PaymentTypeID")
    public int paymentTypeID;

}
