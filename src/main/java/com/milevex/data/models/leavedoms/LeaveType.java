/*
 * Describes one leave type and its rules as Gson reads them from the server: the unit, the limits,
 * attachment needs, balance handling and whether a supervisor change is allowed.
 */
package com.milevex.data.models.leavedoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveType {

    @SerializedName("TypeCode")
    public String typeCode;

    @SerializedName("TypeTitle")
    public String typeTitle;

    @SerializedName("IconName")
    public String iconName;

    @SerializedName("UnitID")
    public int unitId;

    /**
     * Gson builds this class through its no-argument constructor, so this initializer and the
     * false defaults below hold whenever the key is missing.
     */
    @SerializedName("HolidayPayTypeID")
    public int holidayPayTypeID = 0;

    @SerializedName("MaximumUnitValue")
    public String maximumUnitValue ;

    @SerializedName("MinimumUnitValue")
    public String minimumUnitValue ;

    @SerializedName("AutoLeaveBalanceDeduction")
    public boolean autoLeaveBalanceDeduction;

    /**
     * This is a boxed Integer, unlike the int fields, so a missing key leaves null instead of 0,
     * and unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("MinLeave")
    @Expose
    public Integer minLeaveForAttachment;
    @SerializedName("MaxAllowedBalanceInDay")
    @Expose
    public Integer maxAllowedBalanceInDay;

    @Expose
    @SerializedName("SupportDocRequired")
    public boolean supportDocRequired;



    @Expose
    @SerializedName("NoOfSupportDocRequired")
    public Integer noOfAttachments;

    @Expose
    @SerializedName("CarryOver")
    public boolean carryOver;

    @Expose
    @SerializedName("AutoUnpaid")
    public boolean autoUnpaid;

    /**
     * The Java name differs from the JSON key, and only the key in the annotation is matched.
     */
    @Expose
    @SerializedName("IncludeWeedend")
    public boolean includeWeekend =false;

    @Expose
    @SerializedName("AllowNegativeBalance")
    public boolean allowNegativeBalance =false;

    @Expose
    @SerializedName("ChangeSupervisor")
    public boolean changeManagerAllowed =false;

    /**
     * Returns only the title, so anything that turns a leave type into text shows its title.
     */
    @Override
    public String toString() {
        return typeTitle;
    }
}
