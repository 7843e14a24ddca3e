/*
 * Holds one leave application as the server returns it, filled by Gson from the SerializedName
 * keys. It records who applied, the leave type title, the request date, the status, the unit and a
 * nested list of time-off entries. Gson matches each JSON key exactly, case included.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveResponseItem {

    @Expose
    @SerializedName("EmployeeName")
    public String employeeName;

    @Expose
    @SerializedName("EmployeeCode")
    public String employeeCode;

    @Expose
    @SerializedName("DisplayName")
    public String displayName;

    @Expose
    @SerializedName("ApplicationCode")
    public String applicationCode;

    @Expose
    @SerializedName("TypeTitle")
    public String typeTitle;

    @Expose
    @SerializedName("DependentTraveling")
    public boolean dependentTraveling;


    @Expose
    @SerializedName("RequestDate")
    public String requestDate;

    @Expose
    @SerializedName("StatusName")
    public String statusName;

    @SerializedName("StatusID")
    public int statusId;

    /**
     * This starts as null and stays null when the key is absent, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("Timeoff_detail")
    public List<LeaveApplicationTimeOff> timeoffDetail = null;

    @Expose
    @SerializedName("AdvancedSalary")
    public boolean advancedSalary;

    @Expose
    @SerializedName("UnitID")
    public long unitID;

    @Expose
    @SerializedName("UnitName")
    public String unitName;

    @Expose
    @SerializedName("CompanyCode")
    public String companyCode;

    @Expose
    @SerializedName("ID")
    public String iD;

    @Expose
    @SerializedName("CultureID")
    public long cultureID;
}
