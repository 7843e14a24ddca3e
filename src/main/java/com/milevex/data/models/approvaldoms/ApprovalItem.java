/*
 * Models one approval document that Gson builds from JSON, taking each field from the key named in
 * its SerializedName. It is also Parcelable, so it can travel inside an Android Intent or Bundle.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * including the cached document-number array. getDocNoArr splits the comma-separated documentNo
 * lazily and keeps the result.
 */
package com.milevex.data.models.approvaldoms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalItem implements Parcelable {

    @Expose
    @SerializedName("CultureID")
    public int cultureID;
    @Expose
    @SerializedName("DocumentDate")
    public String documentDate;
    @Expose
    @SerializedName("DocumentNo")
    public String documentNo;
    @Expose
    @SerializedName("EmployeeName")
    public String employeeName;
    @Expose
    @SerializedName("ScreenName")
    public String screenName;
    @Expose
    @SerializedName("StatusID")
    public int statusID;
    @Expose
    @SerializedName("StatusName")
    public String statusName;
    @Expose
    @SerializedName("UserName")
    public String userName;
    @Expose
    @SerializedName("ScreenID")
    public int screenID;

    @Expose
    @SerializedName("CompanyCode")
    public String companyCode;

    /**
     * Cache for getDocNoArr; it has no JSON key, so it is null on an item built from JSON until
     * the first call.
     */
    private String[] docNoArr;


    // Document numbers are comma separated; split once and cache
    public String[] getDocNoArr(){
        // Example: documentNo "D1,D2" becomes ["D1","D2"]. documentNo must be non-null on the
        // first call, and a later change to documentNo does not refresh an array that is already
        // cached.
        if (docNoArr == null){
            docNoArr = documentNo.split(",");
        }
        return docNoArr;
    }

    public ApprovalItem() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side only would shift every later value.
     */
    protected ApprovalItem(Parcel in) {
        this.screenName = in.readString();
        this.statusName = in.readString();
        this.userName = in.readString();
        this.cultureID = in.readInt();
        this.companyCode = in.readString();
        this.documentNo = in.readString();
        this.documentDate = in.readString();
        this.screenID = in.readInt();
        this.statusID = in.readInt();
        this.employeeName = in.readString();
        // If a null array was written, createStringArray returns null, so an item that was never
        // split stays lazy after unparceling.
        this.docNoArr = in.createStringArray();
    }

    public static final Parcelable.Creator<ApprovalItem> CREATOR = new Parcelable.Creator<ApprovalItem>() {
        @Override
        public ApprovalItem createFromParcel(Parcel source) {
            return new ApprovalItem(source);
        }

        @Override
        public ApprovalItem[] newArray(int size) {
            return new ApprovalItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.screenName);
        parcel.writeString(this.statusName);
        parcel.writeString(this.userName);
        parcel.writeInt(this.cultureID);
        parcel.writeString(this.companyCode);
        parcel.writeString(this.documentNo);
        parcel.writeString(this.documentDate);
        parcel.writeInt(this.screenID);
        parcel.writeInt(this.statusID);
        parcel.writeString(this.employeeName);
        parcel.writeStringArray(this.docNoArr);
    }



}
