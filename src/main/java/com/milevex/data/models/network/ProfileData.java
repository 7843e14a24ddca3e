/*
 * Holds one employee profile record from the login response, with every field kept as the raw
 * string the server sent, including the date of birth, joining date and picture. No field is
 * converted, so the caller must parse dates and numbers, and a missing key leaves its field null.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("EmployeeName")
    public String mEmployeeName;

    @SerializedName("Mobile")
    public String mMobile;

    @SerializedName("PhoneNo")
    public String mPhoneNo;

    @SerializedName("Location")
    public String mLocation;

    @SerializedName("DOB")
    public String mDOB;

    @SerializedName("ShiftTime")
    public String mShiftTime;

    @SerializedName("WeekOff")
    public String mWeekOff;

    @SerializedName("Policy")
    public String mPolicy;

    @SerializedName("DateOfJoining")
    public String mDateOfJoining;

    @SerializedName("Email")
    public String mEmail;

    @SerializedName("JobTitle")
    public String mJobTitle;

    @SerializedName("Picture")
    public String mPicture;

    @SerializedName("Educations")
    public String mEducations;

    @SerializedName("Positions")
    public String mPositions;

}
