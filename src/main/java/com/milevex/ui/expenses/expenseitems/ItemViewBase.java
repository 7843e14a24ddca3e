/*
 * Abstract LinearLayout base for the views of a dynamic expense form. Each constructor calls init,
 * where subclasses inflate and bind their layout; field initializers in a subclass run only after
 * init returns. Subclasses must supply setData, requiredFieldFilled and getDataForSubmission,
 * while loadData, enabled and onValueChanged default to doing nothing. The class also implements
 * OnFieldValueChangeListener, so one field can be registered on another to react to its changes.
 */
package com.milevex.ui.expenses.expenseitems;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.milevex.data.models.domexpenses.ExpenseEntityType;
import com.milevex.data.models.domexpenses.ExpenseFormEntity;
import com.milevex.data.models.expensesdoms.ExpenseDetailFieldItem;
import com.milevex.data.models.expensesdoms.SubmitExpenseField;

import java.util.List;

public abstract class ItemViewBase extends LinearLayout implements OnFieldValueChangeListener {
    /**
     * The other party to notify when this field's value changes, set through setListener.
     */
    protected OnFieldValueChangeListener listener;
    protected Context context;
    protected View rootView;
    protected boolean isFieldRequired = false;
    /**
     * Zero until setData or setControlId assigns the form entity's id.
     */
    protected long controlId = 0;
    protected ExpenseFormEntity expenseFormEntity;
    /**
     * Subclasses set it to null when there is nothing to submit.
     */
    protected SubmitExpenseField submitExpenseField;

    public abstract void setData(ExpenseFormEntity fieldItem, List<ExpenseEntityType> mappingEntityList);

    public abstract boolean requiredFieldFilled();

    public abstract SubmitExpenseField getDataForSubmission();

    public ItemViewBase(Context context) {
        super(context);
        init(context);
    }

    public ItemViewBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ItemViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
    }

    public long getControlId() {
        return controlId;
    }

    public void setControlId(long controlId) {
        this.controlId = controlId;
    }

    public void setListener(OnFieldValueChangeListener onFieldValueChangeListener) {
        this.listener = onFieldValueChangeListener;
    }

    /**
     * Returns this view, not the stored listener, so callers can register this field on another
     * one.
     */
    public OnFieldValueChangeListener getListener() {
        return this;
    }

    public void onValueChanged(long controlId, String controlValue) {
        //do nothing
    }

    public void loadData(ExpenseDetailFieldItem fieldItem) {
        //nothing to do
    }

    public void enabled(boolean enabled) {
        //nothing to do
    }
}
