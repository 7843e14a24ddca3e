/*
 * Gson maps the expense report reply onto this holder: the EmployeeExpenses array becomes data,
 * and objSecurity becomes the message container; a missing array leaves data null.
 */
package com.milevex.data.models.reports;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.domexpenses.ReportExpenseObj;
import com.milevex.data.models.network.RespMessageContainer;

import java.util.List;

public class ReportExpenseResponse {
    @SerializedName("EmployeeExpenses")
    public List<ReportExpenseObj> data;

    @SerializedName("objSecurity")
    public RespMessageContainer respMessageContainer;
}
