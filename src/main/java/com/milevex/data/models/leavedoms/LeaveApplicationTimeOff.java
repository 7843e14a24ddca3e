/*
 * One time-off period of a leave request, read and written by Gson and passed through Android
 * Parcels; a period is full-day by default, and createCopy gives LeaveApplication.clone an
 * independent item with the same values.
 */
package com.milevex.data.models.leavedoms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveApplicationTimeOff implements Parcelable
{

    @SerializedName("ID")
    @Expose
    public long id;
    @SerializedName("ApplicationCode")
    @Expose
    public long applicationCode;
    @SerializedName("CultureID")
    @Expose
    public long cultureID;
    @SerializedName("CompanyCode")
    @Expose
    public String companyCode;
    @SerializedName("EmployeeCode")
    @Expose
    public String employeeCode;
    @SerializedName("LeaveFrom")
    @Expose
    public String leaveFrom;
    @SerializedName("LeaveTo")
    @Expose
    public String leaveTo;
    @SerializedName("FullDayLeave")
    public boolean fullDayLeave=true;

    @SerializedName("HalfLeaveTypeDropDownID")
    public int halfLeaveTypeDropDownID =2;

    @SerializedName("HalfLeaveTypeID")
    public int halfLeaveTypeID=0;


    public LeaveApplicationTimeOff() {
    }

    /**
     * Reads in the same order writeToParcel writes, including the boolean as one byte.
     */
    protected LeaveApplicationTimeOff(Parcel in) {
        id = in.readLong();
        applicationCode = in.readLong();
        cultureID = in.readLong();
        companyCode = in.readString();
        employeeCode = in.readString();
        leaveFrom = in.readString();
        leaveTo = in.readString();
        fullDayLeave=in.readByte()!=0;
        halfLeaveTypeDropDownID =in.readInt();
        halfLeaveTypeID =in.readInt();
    }

    public static final Creator<LeaveApplicationTimeOff> CREATOR = new Creator<LeaveApplicationTimeOff>() {

        @Override
        public LeaveApplicationTimeOff createFromParcel(Parcel in) {
            return new LeaveApplicationTimeOff(in);
        }

        @Override
        public LeaveApplicationTimeOff[] newArray(int size) {
            return new LeaveApplicationTimeOff[size];
        }
    };

    /**
     * Copies all ten fields one by one; a field added to the class must also be added here, or
     * copies made by LeaveApplication.clone lose it.
     */
    public LeaveApplicationTimeOff createCopy()
    {
        LeaveApplicationTimeOff item=new LeaveApplicationTimeOff();
        item.leaveTo=this.leaveTo;
        item.leaveFrom=this.leaveFrom;
        item.companyCode=this.companyCode;
        item.applicationCode=this.applicationCode;
        item.cultureID=this.cultureID;
        item.employeeCode=this.employeeCode;
        item.id=this.id;
        item.fullDayLeave=this.fullDayLeave;
        item.halfLeaveTypeDropDownID =this.halfLeaveTypeDropDownID ;
        item.halfLeaveTypeID =this.halfLeaveTypeID;
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(applicationCode);
        parcel.writeLong(cultureID);
        parcel.writeString(companyCode);
        parcel.writeString(employeeCode);
        parcel.writeString(leaveFrom);
        parcel.writeString(leaveTo);
        // fullDayLeave is stored as byte 1 or 0, and the Parcel constructor reads any nonzero byte
        // back as true.
        parcel.writeByte((byte) (fullDayLeave ? 1 : 0));
        parcel.writeInt(halfLeaveTypeDropDownID);
        parcel.writeInt(halfLeaveTypeID);
    }
}
