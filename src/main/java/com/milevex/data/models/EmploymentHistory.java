/*
 * Gson-mapped entry in an employee's history: a type name, the date it takes effect and a
 * free-text comment.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmploymentHistory {

    @SerializedName("Comment")
    @Expose
    public String comment;
    @SerializedName("EffectiveDate")
    @Expose
    public String effectiveDate;
    @SerializedName("TypeName")
    @Expose
    public String typeName;

}
