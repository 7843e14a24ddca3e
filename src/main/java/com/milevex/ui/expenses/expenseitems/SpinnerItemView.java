/*
 * Drop-down field of a dynamic expense form, built from a list of ExpenseEntityType entries.
 * setData reads the company code from AppSession, filters the entries into allListData and
 * listData, and builds the Spinner through initSpinner, which appends a trailing "Select value"
 * entry with id "-1". The chosen position lives in selectedValueIndex, which requiredFieldFilled
 * and getDataForSubmission read and which the selection listener updates while reporting the
 * chosen id to the registered listener. Controls 8 and 9 start hidden and are shown or refilled by
 * onValueChanged calls from controls 5 and 8.
 */
package com.milevex.ui.expenses.expenseitems;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.models.domexpenses.ExpenseEntityType;
import com.milevex.data.models.domexpenses.ExpenseFormEntity;
import com.milevex.data.models.expensesdoms.ExpenseDetailFieldItem;
import com.milevex.data.models.expensesdoms.SubmitExpenseField;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;

public class SpinnerItemView extends ItemViewBase {

    private String companyCode;
    @BindView(R.id.tvLabel)
    protected TextView tvLabel;
   @BindView(R.id.tvStar)
    protected TextView tvStar;
   @BindView(R.id.rlLayoutSpinner)
    protected RelativeLayout rlLayoutSpinner;
   @BindView(R.id.spinner)
    protected Spinner spinner;
   @BindView(R.id.imvSpinner)
    protected ImageView imvSpinner;
    /**
     * -1 while nothing is chosen, otherwise a position in listData.
     */
    private int selectedValueIndex = -1;
    private List<ExpenseEntityType> listData = new ArrayList<>();
    /**
     * Full entry set from the last filterData call, which control 9 filters again on each change
     * of control 8; it may be the caller's own list.
     */
    private List<ExpenseEntityType> allListData = new ArrayList<>();

    public SpinnerItemView(Context context) {
        super(context);
    }

    public SpinnerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        rootView = LayoutInflater.from(context).inflate(R.layout.item_dynmic_spinner, this);
        LinearLayout.LayoutParams lp=
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(lp);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, rootView);
    }


    /**
     * Rebuilds the adapter from listData and selects the given position, or the placeholder for
     * -1. A disabled field (arrow hidden by enabled(false)) with nothing chosen hides the whole
     * item and skips the rest, adding no placeholder.
     */
    private void initSpinner(int selectedValueIndex) {

        this.selectedValueIndex = selectedValueIndex;
        if (selectedValueIndex == -1 && imvSpinner.getVisibility() == View.GONE) {
            // no need to display this spinner, empty spinner
            rootView.setVisibility(GONE);
            return;
        }

        // the last entry is always the "Select value" placeholder
        if (listData.size() ==0 || !listData.get(listData.size() - 1).id.equals("-1")) {
            ExpenseEntityType placeholder = new ExpenseEntityType();
            placeholder.name = "Select value";
            placeholder.id = "-1";
            listData.add(placeholder);
        }
        SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.item_spinner, listData);
        spinner.setAdapter(adapter);
        if (selectedValueIndex == -1) {
            spinner.setSelection(listData.size() - 1);
        } else {
            spinner.setSelection(selectedValueIndex);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection clears the error background that spinnerError sets.
                spinner.setBackgroundResource(R.drawable.spinner_background);
                // Picking the placeholder neither clears selectedValueIndex nor notifies the
                // listener.
                if (position != listData.size()-1) {
                    SpinnerItemView.this.selectedValueIndex = position;
                    if(SpinnerItemView.this.listener!=null)
                        SpinnerItemView.this.listener.onValueChanged(controlId, listData.get(position).id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setData(ExpenseFormEntity fieldItem, List<ExpenseEntityType> mappingEntityList) {
        // companyCode must be set before filterData below, which matches ids against it.
        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        this.controlId = fieldItem.iD;
        tvLabel.setText("" + fieldItem.controlName);
        expenseFormEntity = fieldItem;

        filterData(mappingEntityList);

        // listData is never null here, so the spinner is always built.
        if (listData != null) {
            initSpinner(-1);
        }

        if (fieldItem.isRequired) {

            tvStar.setVisibility(VISIBLE);
            isFieldRequired = true;
        } else {
            tvStar.setVisibility(GONE);
        }
        // Controls 8 and 9 start hidden until onValueChanged reveals them.
        if(controlId==9L || controlId==8L)
            rootView.setVisibility(GONE);
    }

    /**
     * Clears both lists, then copies the entries into listData. When the first id contains "_"
     * plus the company code, every id is cut at its first "_", e.g. with code "AB" the id "7_AB"
     * becomes "7", and the entries themselves are changed; otherwise allListData becomes the
     * passed list itself, suffixes kept.
     */
    private void filterData(List<ExpenseEntityType> mappingEntityList){
        allListData.clear();
        listData.clear();
        //get name from mapping entity list by filtering by company code.
        if(mappingEntityList!=null && mappingEntityList.size()>0) {
            if (mappingEntityList.get(0).id.contains("_" + companyCode)) {
                for (ExpenseEntityType entityType : mappingEntityList) {
                    String[] nameId = entityType.id.split("_");
                    entityType.id = nameId[0];
                    allListData.add(entityType);
                }
            } else {
                allListData = mappingEntityList;
            }
            listData.addAll(allListData);
        }
    }

    @Override
    public void loadData(ExpenseDetailFieldItem fieldItem) {
        super.loadData(fieldItem);

        // Finds the first entry whose id equals the saved controlValue, which must not be null; no
        // match leaves -1, so the placeholder is selected.
        int selectedIndex = -1;
        int index = 0;
        for (ExpenseEntityType expenseItemField : listData) {
            if (fieldItem.controlValue.equals(expenseItemField.id)) {
                selectedIndex = index;
                break;
            } else {
                index++;
            }
        }
        initSpinner(selectedIndex);
    }

    @Override
    public void enabled(boolean enabled) {
        super.enabled(enabled);
        // The arrow's visibility doubles as the enabled flag that initSpinner checks, so
        // enabled(false) before loadData hides an empty field.
        if (enabled) {
            imvSpinner.setVisibility(VISIBLE);
        } else {
            imvSpinner.setVisibility(GONE);
        }
        spinner.setEnabled(enabled);
    }

    @Override
    public boolean requiredFieldFilled() {
        boolean filled = true;
        // Only a required field with nothing chosen fails, and it also gets the error look.
        if (selectedValueIndex == -1 && isFieldRequired) {
            filled = false;
            spinnerError();
        }
        return filled;
    }

    @Override
    public SubmitExpenseField getDataForSubmission() {
        // onValueChanged rebuilds listData only through initSpinner(-1), which resets this index,
        // so it stays in range. With nothing chosen, nothing is submitted.
        submitExpenseField = null;
        if (selectedValueIndex != -1) {
            submitExpenseField = new SubmitExpenseField(expenseFormEntity.iD,
                    expenseFormEntity.managerID,
                    expenseFormEntity.cultureID + "",
                    "",
                    expenseFormEntity.iD,
                    listData.get(selectedValueIndex).id);
        }
        return submitExpenseField;
    }


    /**
     * The error background stays until the next item selection resets it in the listener.
     */
    public void spinnerError() {
        if (spinner == null) return;
        spinner.setBackgroundResource(R.drawable.spinner_error_background);
        spinner.requestFocus();
    }

    @Override
    public void onValueChanged(long controlId, String controlValue) {
        super.onValueChanged(controlId, controlValue);
        // Only controls 8 and 9 react: both to control 5, and control 9 also to control 8.
        if (this.controlId == 8L || this.controlId == 9L) {
            if (controlId == 5L) {
                // Value "1" from control 5 hides this field and resets its choice to -1; control 9
                // also drops its entries, leaving at most the placeholder. Any other value shows
                // control 8 again, while control 9 waits for control 8.
                if (controlValue.equals("1")) {
                    rootView.setVisibility(GONE); //hide this layout because this is empty so no need to display empty spinner
                    if(this.controlId==9L){
                        listData.clear();
                    }
                    initSpinner(-1); //init spinner
                }else if(this.controlId!=9L){
                    rootView.setVisibility(VISIBLE);
                }
            }else  if(controlId == 8L && this.controlId == 9L ) {
                // Filtering needs allListData ids still carrying their "_" suffix, as they do when
                // filterData kept the passed list unchanged; a "-1" value leaves the list empty.
                listData.clear();
                //get city name from zone list.
                if(!controlValue.equals("-1")) {     //  select city is not selected
                    for (ExpenseEntityType item : allListData) {
                        if(!item.id.contains("_"))
                        {
                            listData.add(item);
                            continue;
                        }
                        // E.g. with "4" chosen in row 8, "31_4" is kept as "31" and "32_5" is
                        // dropped. Ids without "_" are always kept. The kept entry is a copy, so
                        // allListData keeps its suffixes for the next choice.
                        String[] nameId = item.id.split("_");   //index 1 holds the city id
                        if (nameId[1].equals(controlValue)) {
                            ExpenseEntityType city = new ExpenseEntityType();
                            city.name = item.name;
                            city.id = nameId[0];
                            listData.add(city);
                        }
                    }
                }
                // Checked before initSpinner adds the placeholder, so no matching entry means
                // hidden.
                if(listData.size()>0){
                    rootView.setVisibility(VISIBLE);
                }else {
                    rootView.setVisibility(GONE);   //there is no data in list so no need to display this layout.
                }
                initSpinner(-1); //init spinner
            }
        }
    }
}
