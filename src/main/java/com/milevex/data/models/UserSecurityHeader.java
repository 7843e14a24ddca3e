/*
 * Gson-mapped security header for a user session: an auth token, user and employee identifiers,
 * company, picture, calendar and theme defaults, a verification flag, an expiry date kept as text,
 * and a culture id.
 */
package com.milevex.data.models;

import com.google.gson.annotations.SerializedName;

public class UserSecurityHeader {

    /**
     * Gson matches keys case-sensitively by default, so authtokenKey and expiryDate must arrive in
     * this exact lower-camel form, unlike the other keys.
     */
    @SerializedName("authtokenKey")
    public String mAuthTokenKey;
    @SerializedName("UserID")
    public long userId;
    @SerializedName("UserName")
    public String mUserName;
    @SerializedName("EmployeeCode")
    public String mEmployeeCode;
    @SerializedName("EmployeeName")
    public String mEmployeeName;
    @SerializedName("CompanyCode")
    public String mCompanyCode;
    @SerializedName("Picture")
    public String mPicture;
    @SerializedName("DefaultCalendar")
    public String mDefaultCalendar;
    @SerializedName("UserTheme")
    public String mUserTheme;
    @SerializedName("DefaultTheme")
    public String mDefaultTheme;
    @SerializedName("IsVerified")
    public int isVerified;
    @SerializedName("expiryDate")
    public String mExpiryDate;
    @SerializedName("CultureID")
    public long mCultureId;

}
