/*
 * Top-level expense form response: the form container under Entity, plus nested lists of
 * entity-type options under Result.
 */
package com.milevex.data.models.domexpenses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseFormResp {

    //Expense Form Entity
    @SerializedName("Entity")
    public ExpensesEntityContainer expensesEntityContainer;
    //Expense Entity Types
    @SerializedName("Result")
    public List<List<ExpenseEntityType>> entityValues;

}
