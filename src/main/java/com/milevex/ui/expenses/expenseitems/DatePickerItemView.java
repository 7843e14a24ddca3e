/*
 * Expense form field view that shows nothing of its own: init only stores the context through
 * ItemViewBase, leaving LinearLayout's default horizontal orientation, and setData ignores its
 * arguments. getDataForSubmission returns the inherited submitExpenseField, which this class never
 * assigns, and requiredFieldFilled always passes.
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

public class DatePickerItemView extends ItemViewBase{
    public DatePickerItemView(Context context) {
        super(context);
    }

    public DatePickerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DatePickerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DatePickerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called during construction by ItemViewBase; unlike the check-box view it sets no
     * orientation.
     */
    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void setData(ExpenseFormEntity fieldItem, List<ExpenseEntityType> mappingEntityList) {

    }

    @Override
    public SubmitExpenseField getDataForSubmission() {
        return submitExpenseField;
    }

    /**
     * Always true, so this field never blocks form validation.
     */
    @Override
    public boolean requiredFieldFilled() {
        return true;
    }
}
