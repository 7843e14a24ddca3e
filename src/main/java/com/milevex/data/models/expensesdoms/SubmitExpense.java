/*
 * Request body for sending an expense; Gson writes it as JSON with the same keys ExpenseDetail
 * reads, holding field values as SubmitExpenseField entries and files as ExpenseAttachment
 * entries.
 */
package com.milevex.data.models.expensesdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.domexpenses.ExpenseAttachment;

import java.util.List;

public class SubmitExpense {

    @SerializedName("ApprovalStatusID")
    @Expose
    public int approvalStatusID;
    /**
     * CultureID, CreatedBy and ModifiedBy are strings here although ExpenseDetail reads them as
     * ints, so Gson writes them as JSON strings.
     */
    @SerializedName("CultureID")
    @Expose
    public String cultureID;
    @SerializedName("CreatedBy")
    @Expose
    public String createdBy;
    @SerializedName("ModifiedBy")
    @Expose
    public String modifiedBy;
    @SerializedName("RequestCode")
    @Expose
    public String requestCode;
    @SerializedName("RequestManagerID")
    @Expose
    public long requestManagerID;
    @SerializedName("adm_request_value")
    @Expose
    public List<SubmitExpenseField> admRequestValue = null;
    @SerializedName("adm_request_file")
    @Expose
    public List<ExpenseAttachment> files=null;

}
