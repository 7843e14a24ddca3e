/*
 * Header of an expense form definition as Gson reads it from JSON. It holds ids for the
 * destination module and screen, audit fields, listing module ids, a title, a stage code and a
 * file name. The list of form controls sits in admRequestManagerDt.
 */
package com.milevex.data.models.domexpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesEntityContainer {

    @Expose
    @SerializedName("ID")
    public int iD;
    @Expose
    @SerializedName("DestModuleID")
    public int destModuleID;
    @Expose
    @SerializedName("DestScreenID")
    public int destScreenID;
    @Expose
    @SerializedName("Active")
    public boolean active;
    @Expose
    @SerializedName("CreatedBy")
    public int createdBy;
    /**
     * Dates stay as the raw JSON strings, and no parsing happens here.
     */
    @Expose
    @SerializedName("CreatedDate")
    public String createdDate;
    @Expose
    @SerializedName("ModifiedBy")
    public int modifiedBy;
    @Expose
    @SerializedName("ModifiedDate")
    public String modifiedDate;
    @Expose
    @SerializedName("ListingModuleID")
    public int listingModuleID;
    @Expose
    @SerializedName("ListingSubModuleID")
    public int listingSubModuleID;
    @Expose
    @SerializedName("CultureID")
    public int cultureID;
    @Expose
    @SerializedName("ManagerID")
    public int managerID;
    @Expose
    @SerializedName("RequestTitle")
    public String requestTitle;
    @Expose
    @SerializedName("StageCode")
    public String stageCode;
    @Expose
    @SerializedName("FileName")
    public String fileName;
    /**
     * Each element describes one form control. The field stays null if the key is missing or null,
     * so check it before iterating.
     */
    @Expose
    @SerializedName("adm_request_manager_dt")
    public List<ExpenseFormEntity> admRequestManagerDt = null;
    /**
     * These adm_ keys are read as plain strings; a JSON object under any of them would fail to
     * deserialize into String.
     */
    @Expose
    @SerializedName("adm_module")
    public String admModule;
    @Expose
    @SerializedName("adm_screen")
    public String admScreen;
    @Expose
    @SerializedName("adm_approval_stage_mf")
    public String admApprovalStageMf;
    @Expose
    @SerializedName("adm_module1")
    public String admModule1;
    @Expose
    @SerializedName("adm_module2")
    public String admModule2;

}
