/*
 * Balance and rule flags for one leave type as Gson reads them: the net balance in the named unit,
 * the maximum allowed balance, and which extra details a request must carry.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveBalance {

    @SerializedName("UnitName")
    @Expose
    public String unitName;
    /**
     * Boxed Double, so it stays null when NetBalance is missing or JSON null, and unboxing it then
     * throws NullPointerException.
     */
    @SerializedName("NetBalance")
    @Expose
    public Double netBalance;
    @SerializedName("LeaveSalaryRequired")
    @Expose
    public boolean leaveSalaryRequired;
    @SerializedName("MaxAllowedBalanceInDay")
    @Expose
    public long maxAllowedBalanceInDay;
    @SerializedName("AllowNegativeBalance")
    @Expose
    public boolean allowNegativeBalance;
    @SerializedName("DocumentNoRequired")
    @Expose
    public long documentNoRequired;
    @SerializedName("LeaveReasonRequired")
    @Expose
    public boolean leaveReasonRequired;
    @SerializedName("AlternateContactForLeave")
    @Expose
    public boolean alternateContactForLeave;
    @SerializedName("AirTicket")
    @Expose
    public boolean airTicket;
    @SerializedName("ExitReEntryVisa")
    @Expose
    public boolean exitReEntryVisa;

}
