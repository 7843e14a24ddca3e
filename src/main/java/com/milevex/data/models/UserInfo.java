/*
 * User profile that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. A Parcel is an untyped sequential stream, so the parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Adding a field means adding it at the same
 * position in both methods.
 */
package com.milevex.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("UserID")
    public long userId;
    @Expose
    @SerializedName("EmployeeCode")
    public String employeeCode;
    @Expose
    @SerializedName("UserName")
    public String userName;
    @Expose
    @SerializedName("Email")
    public String email;
    @Expose
    @SerializedName("MobileNo")
    public String mobileNo;
    @Expose
    @SerializedName("DOB")
    public String dOB;
    @Expose
    @SerializedName("JobCode")
    public String jobCode;
    @SerializedName("JobTitle")
    public String jobTitle;
    @Expose
    @SerializedName("GradeCode")
    public String gradeCode;
    @SerializedName("GradeTitle")
    public String gradeTitle;
    @Expose
    @SerializedName("DepartmentCode")
    public String departmentCode;
    @SerializedName("DepartmentTitle")
    public String departmentTitle;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("CultureID")
    public long cultureID;
    @SerializedName("Picture")
    public String picture;
    @Expose
    @SerializedName("defaultLanguage")
    public String defaultLanguage;
    @SerializedName("CompanyCode")
    public String companyCode;


    public UserInfo() {
    }

    /**
     * Reads defaultLanguage before picture, matching writeToParcel rather than the field
     * declaration order.
     */
    protected UserInfo(Parcel in) {
        userId = in.readLong();
        employeeCode = in.readString();
        userName = in.readString();
        email = in.readString();
        mobileNo = in.readString();
        dOB = in.readString();
        jobCode = in.readString();
        jobTitle = in.readString();
        gradeCode = in.readString();
        gradeTitle = in.readString();
        departmentCode = in.readString();
        departmentTitle = in.readString();
        name = in.readString();
        cultureID = in.readLong();
        defaultLanguage = in.readString();
        picture = in.readString();
        companyCode = in.readString();
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds an instance from a parcel,
     * and newArray allocates a typed array of the given size.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Ignores the flags argument and writes longs and strings in one fixed order. Null strings
     * survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(userId);
        parcel.writeString(employeeCode);
        parcel.writeString(userName);
        parcel.writeString(email);
        parcel.writeString(mobileNo);
        parcel.writeString(dOB);
        parcel.writeString(jobCode);
        parcel.writeString(jobTitle);
        parcel.writeString(gradeCode);
        parcel.writeString(gradeTitle);
        parcel.writeString(departmentCode);
        parcel.writeString(departmentTitle);
        parcel.writeString(name);
        parcel.writeLong(cultureID);
        parcel.writeString(defaultLanguage);
        parcel.writeString(picture);
        parcel.writeString(companyCode);
    }
}
