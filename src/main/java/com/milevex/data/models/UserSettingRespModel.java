/*
 * Gson-mapped account settings for one user: identity and contact details, notification choices,
 * admin and lock state, login failure counters, validity dates, theme, and fields recording who
 * created and modified the record.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettingRespModel {

    @SerializedName("CultureID")
    @Expose
    public long cultureID;
    /**
     * Date and time values such as EffectiveFrom, LastSignIn and LockedDate stay as raw strings,
     * and nothing in this class parses them.
     */
    @SerializedName("EffectiveFrom")
    @Expose
    public String effectiveFrom;
    @SerializedName("EffectiveTo")
    @Expose
    public String effectiveTo;
    @SerializedName("Email")
    @Expose
    public String email;
    @SerializedName("EmailNotification")
    @Expose
    public boolean emailNotification;
    @SerializedName("EmployeeCode")
    @Expose
    public String employeeCode;
    @SerializedName("ID")
    @Expose
    public long id;
    /**
     * Primitive booleans, so an absent key deserializes as false.
     */
    @SerializedName("IsAdmin")
    @Expose
    public boolean isAdmin;
    @SerializedName("LastSignIn")
    @Expose
    public String lastSignIn;
    @SerializedName("Locked")
    @Expose
    public boolean locked;
    @SerializedName("LockedDate")
    @Expose
    public String lockedDate;
    /**
     * LoginFailureAttempt and LoginFailureNo map to separate keys, and each is 0 when absent.
     */
    @SerializedName("LoginFailureAttempt")
    @Expose
    public int loginFailureAttempt;
    @SerializedName("LoginFailureNo")
    @Expose
    public int loginFailureNo;
    @SerializedName("MobileNo")
    @Expose
    public String mobileNo;
    @SerializedName("NeverExpires")
    @Expose
    public boolean neverExpires;
    @SerializedName("Password")
    @Expose
    public String password;
    @SerializedName("PhoneNotification")
    @Expose
    public boolean phoneNotification;
    @SerializedName("Theme")
    @Expose
    public String theme;
    @SerializedName("TypeID")
    @Expose
    public long typeID;
    @SerializedName("UserLock")
    @Expose
    public int userLock;
    @SerializedName("UserName")
    @Expose
    public String userName;
    @SerializedName("CreatedBy")
    @Expose
    public long createdBy;
    @SerializedName("CreatedDate")
    @Expose
    public String createdDate;
    /**
     * modifiedBy is a boxed Integer while createdBy is a primitive long, so a missing ModifiedBy
     * stays null but a missing CreatedBy becomes 0.
     */
    @SerializedName("ModifiedBy")
    @Expose
    public Integer modifiedBy;
    @SerializedName("ModifiedDate")
    @Expose
    public String modifiedDate;

}
