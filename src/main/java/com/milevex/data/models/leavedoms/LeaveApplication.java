/*
 * A leave request that Gson reads and writes as JSON and that Android passes between components as
 * a Parcelable, holding header fields plus its time-off periods and attached documents.
 * writeToParcel and the Parcel constructor must list fields in the same order with the same types,
 * and the nested lists go through the CREATOR of LeaveApplicationTimeOff and LeaveAttachment.
 * clone builds a copy whose nested items are new objects with CultureID set to 2, leaving this
 * object unchanged.
 */
package com.milevex.data.models.leavedoms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveApplication implements Parcelable
{

    /**
     * Gson also builds instances through this constructor, so reasonID keeps its initializer value
     * 0 when the JSON has no ReasonID.
     */
    public LeaveApplication() {
    }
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
    @SerializedName("RequestDate")
    @Expose
    public String requestDate;
    @SerializedName("LeaveTypeCode")
    @Expose
    public String leaveTypeCode;
    @SerializedName("ReasonID")
    @Expose
    public long reasonID=0;
    @SerializedName("CoveringEmployeeCode")
    @Expose
    public String coveringEmployeeCode;
    @SerializedName("WorkFlowSubstituteUserID")
    @Expose
    public String workFlowSubstituteUserID;
    @SerializedName("Remarks")
    @Expose
    public String remarks;
    @SerializedName("ExitReEntry")
    @Expose
    public String exitReEntry;
    @SerializedName("AirTicket")
    @Expose
    public String airTicket;
    @SerializedName("DependentTraveling")
    @Expose
    public String dependentTraveling;
    @SerializedName("AdvancedSalary")
    @Expose
    public String advancedSalary;
    @SerializedName("ECINumber")
    @Expose
    public String eCINumber;
    @SerializedName("ECIName")
    @Expose
    public String eCIName;
    @SerializedName("DepartureFrom")
    @Expose
    public String departureFrom;
    @SerializedName("DepartureDestination")
    @Expose
    public String departureDestination;
    @SerializedName("UnPaidLeave")
    @Expose
    public long unPaidLeave;
    @SerializedName("ReturningToWorkDate")
    @Expose
    public String returningToWorkDate;
    @SerializedName("RTWorkRemarks")
    @Expose
    public String rTWorkRemarks;
    @SerializedName("CreatedBy")
    @Expose
    public long createdBy;
    @SerializedName("CreatedDate")
    @Expose
    public String createdDate;
    @SerializedName("ModifiedBy")
    @Expose
    public long modifiedBy;
    @SerializedName("ModifiedDate")
    @Expose
    public String modifiedDate;
    @SerializedName("ApprovalStatusID")
    @Expose
    public long approvalStatusID;

    @SerializedName("la_leave_application_timeoff")
    public List<LeaveApplicationTimeOff> leaveApplicationTimeOffList;


    @SerializedName("la_leave_application_document")
    public List<LeaveAttachment> leaveAttachments;

    /**
     * Copies scalar fields by value and shares String references, which cannot change; the two
     * lists are rebuilt from new items, so editing the copy's items never touches this object's
     * items. Both lists must be non-null here, or the for-each loops throw NullPointerException.
     */
    @Override
    public LeaveApplication clone()
    {
        LeaveApplication clone = new LeaveApplication();
        clone.id = id;
        clone.applicationCode = applicationCode;
        clone.cultureID = cultureID;
        clone.companyCode = companyCode;
        clone.employeeCode = employeeCode;
        clone.requestDate = requestDate;
        clone.leaveTypeCode = leaveTypeCode;
        clone.reasonID = reasonID;
        clone.coveringEmployeeCode = coveringEmployeeCode;
        clone.workFlowSubstituteUserID = workFlowSubstituteUserID;
        clone.remarks = remarks;
        clone.exitReEntry = exitReEntry;
        clone.airTicket = airTicket;
        clone.dependentTraveling = dependentTraveling;
        clone.advancedSalary = advancedSalary;
        clone.eCINumber = eCINumber;
        clone.eCIName = eCIName;
        clone.departureFrom = departureFrom;
        clone.departureDestination = departureDestination;
        clone.unPaidLeave = unPaidLeave;
        clone.returningToWorkDate = returningToWorkDate;
        clone.rTWorkRemarks = rTWorkRemarks;
        clone.createdBy = createdBy;
        clone.createdDate = createdDate;
        clone.modifiedBy = modifiedBy;
        clone.modifiedDate = modifiedDate;
        clone.approvalStatusID = approvalStatusID;
        // Each time-off item is copied with createCopy and then given cultureID 2, so a source
        // item with cultureID 1 yields a copy with 2.
        clone.leaveApplicationTimeOffList=new ArrayList<>();
        for(LeaveApplicationTimeOff items:this.leaveApplicationTimeOffList)
        {
            LeaveApplicationTimeOff applicationTimeOff=items.createCopy();
            applicationTimeOff.cultureID=2;
            clone.leaveApplicationTimeOffList.add(applicationTimeOff);
        }


        // LeaveAttachment.clone sets cultureId to 0, and the next lines overwrite it with 2, so
        // every copied attachment ends with 2.
        clone.leaveAttachments=new ArrayList<>();
        for (LeaveAttachment item : this.leaveAttachments) {
            LeaveAttachment cloneItem = item.clone();
            cloneItem.cultureId = 2;
            clone.leaveAttachments.add(cloneItem);
        }
        return clone;
    }

    /**
     * Parcel values carry no names, so this must read in exactly the order writeToParcel writes;
     * adding, removing or reordering a field on one side only shifts every later read.
     */
    protected LeaveApplication(Parcel in) {
        id = in.readLong();
        applicationCode = in.readLong();
        cultureID = in.readLong();
        companyCode = in.readString();
        employeeCode = in.readString();
        requestDate = in.readString();
        leaveTypeCode = in.readString();
        reasonID = in.readLong();
        coveringEmployeeCode = in.readString();
        workFlowSubstituteUserID = in.readString();
        remarks = in.readString();
        exitReEntry = in.readString();
        airTicket = in.readString();
        dependentTraveling = in.readString();
        advancedSalary = in.readString();
        eCINumber = in.readString();
        eCIName = in.readString();
        departureFrom = in.readString();
        departureDestination = in.readString();
        unPaidLeave = in.readLong();
        returningToWorkDate = in.readString();
        rTWorkRemarks = in.readString();
        createdBy = in.readLong();
        createdDate = in.readString();
        modifiedBy = in.readLong();
        modifiedDate = in.readString();
        approvalStatusID = in.readLong();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // comes back as null rather than as an empty list.
        leaveApplicationTimeOffList = in.createTypedArrayList(LeaveApplicationTimeOff.CREATOR);
        leaveAttachments = in.createTypedArrayList(LeaveAttachment.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays;
     * the Parcelable contract requires a public static field with this name.
     */
    public static final Creator<LeaveApplication> CREATOR = new Creator<LeaveApplication>() {
        @Override
        public LeaveApplication createFromParcel(Parcel in) {
            return new LeaveApplication(in);
        }

        @Override
        public LeaveApplication[] newArray(int size) {
            return new LeaveApplication[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Long fields use writeLong and the rest writeString, in the order the Parcel constructor
     * reads them; each nested item writes itself through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(applicationCode);
        dest.writeLong(cultureID);
        dest.writeString(companyCode);
        dest.writeString(employeeCode);
        dest.writeString(requestDate);
        dest.writeString(leaveTypeCode);
        dest.writeLong(reasonID);
        dest.writeString(coveringEmployeeCode);
        dest.writeString(workFlowSubstituteUserID);
        dest.writeString(remarks);
        dest.writeString(exitReEntry);
        dest.writeString(airTicket);
        dest.writeString(dependentTraveling);
        dest.writeString(advancedSalary);
        dest.writeString(eCINumber);
        dest.writeString(eCIName);
        dest.writeString(departureFrom);
        dest.writeString(departureDestination);
        dest.writeLong(unPaidLeave);
        dest.writeString(returningToWorkDate);
        dest.writeString(rTWorkRemarks);
        dest.writeLong(createdBy);
        dest.writeString(createdDate);
        dest.writeLong(modifiedBy);
        dest.writeString(modifiedDate);
        dest.writeLong(approvalStatusID);
        dest.writeTypedList(leaveApplicationTimeOffList);
        dest.writeTypedList(leaveAttachments);
    }
}
