/*
 * Expense form field view that inflates no layout of its own: init keeps the context through
 * ItemViewBase and sets vertical orientation, and setData ignores both arguments. Nothing here
 * assigns submitExpenseField, so getDataForSubmission hands back whatever the inherited field
 * holds, and requiredFieldFilled always reports the field as filled.
 */
package com.milevex.ui.expenses.expenseitems;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.milevex.data.models.domexpenses.ExpenseEntityType;
import com.milevex.data.models.domexpenses.ExpenseFormEntity;
import com.milevex.data.models.expensesdoms.SubmitExpenseField;

import java.util.List;

public class CheckBoxItemView extends ItemViewBase {
    public CheckBoxItemView(Context context) {
        super(context);
    }

    public CheckBoxItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CheckBoxItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs from every ItemViewBase constructor, so it executes while the view is still being
     * built.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void setData(ExpenseFormEntity fieldItem, List<ExpenseEntityType> mappingEntityList) {

    }

    @Override
    public SubmitExpenseField getDataForSubmission() {
        return submitExpenseField;
    }

    /**
     * Constant true, so a form-wide required check never stops on this field.
     */
    @Override
    public boolean requiredFieldFilled() {
        return true;
    }
}
