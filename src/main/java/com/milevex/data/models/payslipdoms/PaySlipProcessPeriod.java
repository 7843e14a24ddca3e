/*
 * Names one payroll period by title, calendar code, start date and period code, all kept as
 * strings.
 */
package com.milevex.data.models.payslipdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaySlipProcessPeriod {

    @Expose
    @SerializedName("PeriodTitle")
    public  String periodTitle;

    @Expose
    @SerializedName("CalendarCode")
    public  String calendarCode;

    @Expose
    @SerializedName("StartDate")
    public  String startDate;

    @Expose
    @SerializedName("PeriodCode")
    public  String periodCode;

    /**
     * Returns the title alone, so any text rendering of a period shows its title.
     */
    @Override public String toString() {
        return periodTitle;
    }
}
