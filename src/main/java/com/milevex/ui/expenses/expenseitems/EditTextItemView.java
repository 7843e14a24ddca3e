/*
 * Single-line text field of a dynamic expense form. init inflates item_dynamic_edittext into this
 * view and binds the label, required star and EditText through ButterKnife. setData must run
 * before requiredFieldFilled or getDataForSubmission, because it stores the ExpenseFormEntity both
 * of them read; it also prefills and locks the text when a mapping value is supplied. loadData
 * fills the text from a saved detail item, and getDataForSubmission turns non-empty text into a
 * SubmitExpenseField keyed by the entity's iD.
 */
package com.milevex.ui.expenses.expenseitems;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.domexpenses.ExpenseEntityType;
import com.milevex.data.models.domexpenses.ExpenseFormEntity;
import com.milevex.data.models.expensesdoms.ExpenseDetailFieldItem;
import com.milevex.data.models.expensesdoms.SubmitExpenseField;

import java.util.List;

public class EditTextItemView extends ItemViewBase {
    /**
     * Bound in init, which the super constructor calls; these fields have no initializers, so the
     * bound views are not overwritten once this class's constructor body runs.
     */
    @BindView(R.id.tvLabel)
    protected TextView tvLabel;
    @BindView(R.id.tvStar)
    protected TextView tvStar;
    @BindView(R.id.editText)
    protected EditText editText;

    public EditTextItemView(Context context) {
        super(context);
    }

    public EditTextItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // rootView is the item itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_edittext, this);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(lp);
        setOrientation(VERTICAL);
        // Must follow the inflate, since the bound ids are looked up among the inflated children.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setData(ExpenseFormEntity fieldItem, List<ExpenseEntityType> mappingEntityList) {
        tvLabel.setText("" + fieldItem.controlName);
        expenseFormEntity = fieldItem;

        // Only the first mapping entry is used, and a mapped value is shown read-only.
        if (mappingEntityList != null && !mappingEntityList.isEmpty()) {
            editText.setEnabled(false);

            // drop the fractional part of numeric values such as "12.0"
            if (mappingEntityList.get(0).name.contains(".")) {
                // Both values are parsed before either is written back, so a failure on name or id
                // leaves the entry untouched; e.g. name "12.7" becomes "12", since the cast
                // truncates. The entry in the caller's list is changed in place.
                try {
                    int wholeName = (int)(Float.parseFloat(mappingEntityList.get(0).name));
                    int wholeId = (int)(Float.parseFloat(mappingEntityList.get(0).id));
                    mappingEntityList.get(0).name = wholeName + "";
                    mappingEntityList.get(0).id = wholeId + "";
                } catch (Exception e) {

                }
            }
            editText.setText(mappingEntityList.get(0).name);
        }

        if (fieldItem.isRequired) {
            tvStar.setVisibility(VISIBLE);
        } else {
            tvStar.setVisibility(GONE);
        }

        this.controlId = fieldItem.iD;
    }

    @Override
    public void loadData(ExpenseDetailFieldItem fieldItem) {
        super.loadData(fieldItem);
        // Control 2 shows requestCode instead of controlValue; the "" + turns a null into the text
        // "null".
        if (fieldItem.controlID == 2) editText.setText("" + fieldItem.requestCode);
        else editText.setText("" + fieldItem.controlValue);
    }

    @Override
    public void enabled(boolean enabled) {
        super.enabled(enabled);
        // The text stays disabled whatever flag is passed.
        editText.setEnabled(false);
    }

    @Override
    public boolean requiredFieldFilled() {
        boolean filled = true;
        // Reads expenseFormEntity, so it needs a prior setData; whitespace-only text counts as
        // filled.
        if (expenseFormEntity.isRequired && editText.getText().toString().isEmpty()) {
            filled = false;
            editText.setError(context.getString(R.string.required));
        }
        return filled;
    }

    @Override
    public SubmitExpenseField getDataForSubmission() {
        // Empty text builds nothing and returns null.
        submitExpenseField = null;
        if (!editText.getText().toString().isEmpty()) {
            // The entity's iD fills both the first and the fifth argument.
            submitExpenseField = new SubmitExpenseField(expenseFormEntity.iD,
                    expenseFormEntity.managerID,
                    expenseFormEntity.cultureID + "",
                    "",
                    expenseFormEntity.iD,
                    editText.getText().toString());
        }
        return submitExpenseField;
    }

    @Override
    public void onValueChanged(long controlId, String value) {
        super.onValueChanged(controlId, value);
    }
}
