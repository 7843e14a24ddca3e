/*
 * Holds one leave balance row for an employee and leave type, with company, calendar and audit
 * fields, filled by Gson from the keys in the SerializedName annotations.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveSummaryItem {

    @Expose
    @SerializedName("CompanyCode")
    public String companyCode;

    @Expose
    @SerializedName("CalendarCode")
    public String calendarCode ;

    @Expose
    @SerializedName("LeaveTypeCode")
    public String leaveTypeCode ;

    /**
     * The balance is kept as text, so any arithmetic needs parsing first. Its key is lowercase,
     * unlike its neighbours, and Gson matches keys case-sensitively.
     */
    @Expose
    @SerializedName("balance")
    public String balance ;

    @Expose
    @SerializedName("CreatedBy")
    public long createdBy ;

    @Expose
    @SerializedName("CreatedDate")
    public String createdDate ;

    @Expose
    @SerializedName("ModifiedBy")
    public long modifiedBy ;

    @Expose
    @SerializedName("ModifiedDate")
    public String modifiedDate ;

    @Expose
    @SerializedName("CultureID")
    public long cultureID ;

    @Expose
    @SerializedName("ID")
    public long id ;

    @Expose
    @SerializedName("EmployeeCode")
    public String employeeCode ;

    @Expose
    @SerializedName("TypeTitle")
    public String typeTitle ;

}
