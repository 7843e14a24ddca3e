/*
 * One timesheet row. Gson fills the employee, times and status, while the fields without
 * annotations have no JSON key and keep their initial zero, false or empty values unless code sets
 * them.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.milevex.AppUtils.AppConstants;
import com.google.gson.annotations.SerializedName;

import teldavio.khakhrani.miscellaneous.util.Utils;

public class TimeSheetObj {

    @SerializedName("EmployeeCode")
    @Expose
    public String employeeCode;
    @SerializedName("EmployeeName")
    @Expose
    public String employeeName;
    @SerializedName("CultureID")
    @Expose
    public Integer cultureID;

    @SerializedName("TimeIn")
    @Expose
    public String timeIn;
    @SerializedName("TimeOut")
    @Expose
    public String timeOut;

    public float lateIn = 0;
    public float earlyOut = 0;
    public boolean onTime = false;
    public String day = "";
    public String weekDay = "";
    public String date = "";
    public String workHours = "";

    @SerializedName("StatusID")
    public int statusId;

    @SerializedName("StatusName")
    public String statusName;


    /**
     * Uses date when it is non-empty, otherwise falls back to timeIn, and parses either with the
     * server date format into milliseconds. date starts as an empty string, so the fallback
     * applies until it is assigned; a null date would throw here.
     */
    public long getDateInMillis() {
        if (!date.isEmpty()) {
            return Utils.getMillisFromDateOnly(date, AppConstants.SERVER_DATE_FORMAT);
        } else {
            return Utils.getMillisFromDateOnly(timeIn, AppConstants.SERVER_DATE_FORMAT);
        }
    }
}
