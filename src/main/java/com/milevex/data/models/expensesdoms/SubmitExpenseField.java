/*
 * One field value sent inside a SubmitExpense, built either through the full constructor or
 * through the empty one with fields set afterwards.
 */
package com.milevex.data.models.expensesdoms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitExpenseField {

    /**
     * Arguments run in a different order from the field declarations: requestCode comes fourth and
     * controlID fifth, so swapping them passes the wrong values.
     */
    public SubmitExpenseField(long iD,
    long requestManagerID,
    String cultureID,
    String requestCode,
    long controlID,
    String controlValue)
    {
        this.iD=iD;
        this.requestManagerID=requestManagerID;
        this.cultureID=cultureID;
        this.controlID=controlID;
        this.requestCode=requestCode;
        this.controlValue=controlValue;

    }

    /**
     * Leaves every field at its Java default, 0 for the longs and null for the strings, until set.
     */
    public SubmitExpenseField() {
    }

    @SerializedName("ID")
    @Expose
    public long iD;
    @SerializedName("RequestManagerID")
    @Expose
    public long requestManagerID;
    @SerializedName("CultureID")
    @Expose
    public String cultureID;
    @SerializedName("ControlID")
    @Expose
    public long controlID;
    @SerializedName("RequestCode")
    @Expose
    public String requestCode;
    @SerializedName("ControlValue")
    @Expose
    public String controlValue;

}
