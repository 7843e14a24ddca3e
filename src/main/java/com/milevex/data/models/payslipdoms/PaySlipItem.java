/*
 * Holds one payslip line from the server: the amount, its class, currency, department and element
 * details, and the employee, period and legal entity it belongs to. Gson fills each field from the
 * key in its SerializedName annotation, and string fields stay null when a key is missing.
 */
package com.milevex.data.models.payslipdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaySlipItem {

    /**
     * This is a boxed Double, so an absent amount is null rather than 0.0, and unboxing it
     * unchecked throws NullPointerException.
     */
    @Expose
    @SerializedName("Amount")
    public  Double amount;

    @Expose
    @SerializedName("ClassCode")
    public  String classCode;

    @Expose
    @SerializedName("ClassDesc")
    public  String classDesc;

    /**
     * The Java name and the JSON key are spelled alike here, and both must stay as written for the
     * key to match.
     */
    @Expose
    @SerializedName("ClassTiltle")
    public  String classTiltle;

    @Expose
    @SerializedName("CompanyCode")
    public  String companyCode;

    @Expose
    @SerializedName("CurDescription")
    public  String curDescription;

    @Expose
    @SerializedName("CurTitle")
    public  String curTitle;

    /**
     * These are plain ints, so a missing currency or element type reads as 0.
     */
    @Expose
    @SerializedName("CurrencyID")
    public  int currencyID;

    @Expose
    @SerializedName("CalendarCode")
    public  String calendarCode;

    @Expose
    @SerializedName("DepartmentCode")
    public  String departmentCode;

    @Expose
    @SerializedName("DepartmentDesc")
    public  String departmentDesc;

    @Expose
    @SerializedName("DepartmentTitle")
    public  String departmentTitle;

    @Expose
    @SerializedName("ElementCode")
    public  String elementCode;

    @Expose
    @SerializedName("ElementDesc")
    public  String elementDesc;

    @Expose
    @SerializedName("ElementTitle")
    public  String elementTitle;

    @Expose
    @SerializedName("ElementTypeID")
    public  int elementTypeID;

    @Expose
    @SerializedName("ElementTypeName")
    public  String elementTypeName;

    @Expose
    @SerializedName("EmployeeCode")
    public  String employeeCode;

    @Expose
    @SerializedName("EmployeeName")
    public  String employeeName;

    @Expose
    @SerializedName("PeriodCode")
    public  String periodCode;

    @Expose
    @SerializedName("LegalName")
    public  String legalName;
}
