/*
 * Holds one expense request as Gson reads it from JSON through the @SerializedName keys, with its
 * field values as ExpenseDetailFieldItem entries and its uploaded files as ExpenseAttachment
 * entries.
 */
package com.milevex.data.models.expensesdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.domexpenses.ExpenseAttachment;

import java.util.List;

public class ExpenseDetail {

    @SerializedName("ID")
    @Expose
    public int iD;
    @SerializedName("RequestDate")
    @Expose
    public String requestDate;
    @SerializedName("RequestCode")
    @Expose
    public String requestCode;
    @SerializedName("CultureID")
    @Expose
    public int cultureID;
    @SerializedName("ApprovalStatusID")
    @Expose
    public int approvalStatusID;
    @SerializedName("CreatedDate")
    @Expose
    public String createdDate;
    @SerializedName("CreatedBy")
    @Expose
    public int createdBy;
    @SerializedName("ModifiedDate")
    @Expose
    public String modifiedDate;
    @SerializedName("ModifiedBy")
    @Expose
    public int modifiedBy;
    @SerializedName("RequestManagerID")
    @Expose
    public int requestManagerID;
    /**
     * Typed as Object, so Gson fills it with generic maps, lists, strings or numbers rather than a
     * specific class.
     */
    @SerializedName("adm_request_manager_mf")
    @Expose
    public Object admRequestManagerMf;
    @SerializedName("adm_request_value")
    @Expose
    public List<ExpenseDetailFieldItem> expenseDetailFieldItems = null;
    @SerializedName("adm_request_file")
    public List<ExpenseAttachment> attachments;

}
