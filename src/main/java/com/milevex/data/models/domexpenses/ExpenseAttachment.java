/*
 * Attachment record filled by Gson from the JSON key in each SerializedName. Keys that are absent
 * leave the Java defaults, 0 for numbers and null for strings.
 */
package com.milevex.data.models.domexpenses;

import com.google.gson.annotations.SerializedName;

public class ExpenseAttachment {


    @SerializedName ("ID")
    public int id;
    @SerializedName ("CultureID")
    public int cultureId;
    @SerializedName ("RequestCode")
    public String requestCode;
    @SerializedName ("RequestManagerID")
    public int requestManagerID;
    @SerializedName ("FileName")
    public String fileName;

    @SerializedName ("Remarks")
    public String remarks;

}
