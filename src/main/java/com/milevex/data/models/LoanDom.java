/*
 * Gson-mapped advance or loan line: its title, a numeric amount, and the outstanding balance,
 * which is kept as text.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanDom {

    @SerializedName("AdvanceTitle")
    @Expose
    public String advanceTitle;
    @SerializedName("Amount")
    @Expose
    public Double amount;
    @SerializedName("Outstanding")
    @Expose
    public String outstanding;

}
