/*
 * Metadata for one document attached to a leave request, mapped by Gson from the server's keys and
 * passed between Android components as a Parcelable. cultureId is written last and read last, so
 * the Parcel constructor and writeToParcel share one field order that differs from the declaration
 * order. clone is what LeaveApplication.clone uses to copy attachments.
 */
package com.milevex.data.models.leavedoms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaveAttachment implements Parcelable
{

    @SerializedName("ID")
    public int id;
    @SerializedName("ApplicationCode")
    public long applicationCode;
    @SerializedName("CultureID")
    public int cultureId;
    @SerializedName("CompanyCode")
    public String companyCode;
    @SerializedName("EmployeeCode")
    public String employeeCode;
    @SerializedName("DocumentDesc")
    public String documentDescription;
    @SerializedName("FileName")
    public String fileName;


    public LeaveAttachment() {
    }

    /**
     * Order must match writeToParcel exactly: id, applicationCode, the four strings, then
     * cultureId.
     */
    protected LeaveAttachment(Parcel in) {
        id = in.readInt();
        applicationCode = in.readLong();
        companyCode = in.readString();
        employeeCode = in.readString();
        documentDescription = in.readString();
        fileName = in.readString();
        cultureId = in.readInt();
    }

    public static final Creator<LeaveAttachment> CREATOR = new Creator<LeaveAttachment>() {
        @Override
        public LeaveAttachment createFromParcel(Parcel in) {
            return new LeaveAttachment(in);
        }

        @Override
        public LeaveAttachment[] newArray(int size) {
            return new LeaveAttachment[size];
        }
    };

    /**
     * Copies every field except cultureId, which it sets to 0 whatever the source held;
     * LeaveApplication.clone then overwrites it with 2.
     */
    @Override
    public LeaveAttachment clone()
    {
        LeaveAttachment clone = new LeaveAttachment();
        clone.id = id;
        clone.applicationCode = applicationCode;
        clone.companyCode = companyCode;
        clone.employeeCode = employeeCode;
        clone.documentDescription = documentDescription;
        clone.fileName = fileName;
        clone.cultureId = 0;

        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(applicationCode);
        dest.writeString(companyCode);
        dest.writeString(employeeCode);
        dest.writeString(documentDescription);
        dest.writeString(fileName);
        dest.writeInt(cultureId);
    }
}
