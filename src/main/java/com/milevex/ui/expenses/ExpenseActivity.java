package com.milevex.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;
import teldavio.khakhrani.miscellaneous.util.Dummy;

/**
 * Expense form with five drop-downs. Each one starts on a prompt entry and records the index of
 * the real item the user picks.
 */
public class ExpenseActivity extends AppBaseActivity {

  @BindView(R.id.rlLayoutForExpenseTypeSpinner)
  protected View rlLayoutForExpenseTypeSpinner;

  @BindView(R.id.rlLayoutForPaymentTypeSpinner)
  protected View rlLayoutForPaymentTypeSpinner;

  @BindView(R.id.rlLayoutForCurrencySpinner)
  protected View rlLayoutForCurrencySpinner;

  @BindView(R.id.rlLayoutForPayRollSpinner)
  protected View rlLayoutForPayRollSpinner;

  @BindView(R.id.rlLayoutForPeriodSpinner)
  protected View rlLayoutForPeriodSpinner;

  @BindView(R.id.tvMainTextInTitleBar)
  protected TextView tvMainText;

  @BindView(R.id.imvForExpenseTypeSpinner)
  protected ImageView imvForExpenseTypeSpinner;

  @BindView(R.id.imvForPaymentTypeSpinner)
  protected ImageView imvForPaymentTypeSpinner;

  @BindView(R.id.imvForCurrencySpinner)
  protected ImageView imvForCurrencySpinner;

  @BindView(R.id.imvForPayRollSpinner)
  protected ImageView imvForPayRollSpinner;

  @BindView(R.id.imvForPeriodSpinner)
  protected ImageView imvForPeriodSpinner;

  @BindView(R.id.spSelectExpenseType)
  protected Spinner spSelectExpenseType;

  @BindView(R.id.spSelectpaymentType)
  protected Spinner spSelectpaymentType;

  @BindView(R.id.spSelectCurrency)
  protected Spinner spSelectCurrency;

  @BindView(R.id.spSelectpayRoll)
  protected Spinner spSelectPayRoll;

  @BindView(R.id.spSelectPeriod)
  protected Spinner spSelectPeriod;

  /**
   * Each of these is -1 until a real item is picked, then 0 or 1, its position in that spinner's
   * list.
   */
  private int selectedPeriod;
  private int selectedExpenseType;
  private int selectedPaymentType;
  private int selectedCurrency;
  private int selectedPayRoll;

  /**
   * Left empty, so this screen does nothing when the language is applied.
   */
  @Override protected void setLang() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.create_expense_activity);

    // Must come after setContentView. The required views are looked up in the inflated layout, and
    // binding throws if any is missing.
    ButterKnife.bind(this);

    tvMainText.setText(R.string.expenses);

    initCurrencySpinner();
    initExpenseTypeSpinner();
    initPaymentTypeSpinner();
    initPayRollTypeSpinner();
    initPeriodSpinner();
  }

  /**
   * The same pattern is repeated in every init method below. Keep the prompt as the last element,
   * because both setSelection and the listener guard use size() - 1.
   */
  private void initExpenseTypeSpinner() {
    selectedExpenseType = -1;

    final List<Dummy> dummyItems = new ArrayList<>();
    Dummy dummy = new Dummy();
    dummy.name = "Select Expense Item";

    final Dummy dummy2 = new Dummy();
    dummy2.name = "Fuel";

    final Dummy dummy3 = new Dummy();
    dummy3.name = "Meal";

    dummyItems.add(dummy2);
    dummyItems.add(dummy3);
    // The prompt goes last so that items 0 and 1 keep their natural positions. The prompt is then
    // selected explicitly.
    dummyItems.add(dummy);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, dummyItems);

    spSelectExpenseType.setAdapter(adapter);
    // The spinner shows the prompt but no value is recorded. The first selection callback reports
    // this last index, and the guard below ignores it.
    spSelectExpenseType.setSelection(dummyItems.size() - 1);

    spSelectExpenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        // Picking the prompt again leaves the earlier choice in place. The value does not return
        // to -1.
        if (position != dummyItems.size() - 1) {
          selectedExpenseType = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initPaymentTypeSpinner() {
    selectedPaymentType = -1;

    final List<Dummy> dummyItems = new ArrayList<>();
    Dummy dummy = new Dummy();
    dummy.name = "Select Payment Type";

    final Dummy dummy2 = new Dummy();
    dummy2.name = "Quick Payment";

    final Dummy dummy3 = new Dummy();
    dummy3.name = "PayRoll";

    dummyItems.add(dummy2);
    dummyItems.add(dummy3);
    dummyItems.add(dummy);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, dummyItems);

    spSelectpaymentType.setAdapter(adapter);
    spSelectpaymentType.setSelection(dummyItems.size() - 1);

    spSelectpaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        if (position != dummyItems.size() - 1) {
          selectedPaymentType = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initCurrencySpinner() {
    selectedCurrency = -1;

    final List<Dummy> dummyItems = new ArrayList<>();

    Dummy dummy = new Dummy();
    dummy.name = "Select Currency";

    final Dummy dummy2 = new Dummy();
    dummy2.name = "Pakistani Rupee";

    final Dummy dummy3 = new Dummy();
    dummy3.name = "US Dollar";

    dummyItems.add(dummy2);
    dummyItems.add(dummy3);
    dummyItems.add(dummy);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, dummyItems);

    spSelectCurrency.setAdapter(adapter);
    spSelectCurrency.setSelection(dummyItems.size() - 1);

    spSelectCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        if (position != dummyItems.size() - 1) {
          selectedCurrency = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initPayRollTypeSpinner() {
    selectedPayRoll = -1;

    final List<Dummy> dummyItems = new ArrayList<>();
    Dummy dummy = new Dummy();
    dummy.name = "Select PayRoll";

    final Dummy dummy2 = new Dummy();
    dummy2.name = "Acme PayRoll PK";

    final Dummy dummy3 = new Dummy();
    dummy3.name = "Other PayRoll PK";

    dummyItems.add(dummy2);
    dummyItems.add(dummy3);
    dummyItems.add(dummy);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, dummyItems);

    spSelectPayRoll.setAdapter(adapter);
    spSelectPayRoll.setSelection(dummyItems.size() - 1);

    spSelectPayRoll.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        if (position != dummyItems.size() - 1) {
          selectedPayRoll = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initPeriodSpinner() {
    selectedPeriod = -1;

    final List<Dummy> dummyItems = new ArrayList<>();

    Dummy dummy = new Dummy();
    dummy.name = "Select Period";

    final Dummy dummy2 = new Dummy();
    dummy2.name = "Period 1";

    final Dummy dummy3 = new Dummy();
    dummy3.name = "Period 2";

    dummyItems.add(dummy2);
    dummyItems.add(dummy3);
    dummyItems.add(dummy);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, dummyItems);

    spSelectPeriod.setAdapter(adapter);
    spSelectPeriod.setSelection(dummyItems.size() - 1);

    spSelectPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        if (position != dummyItems.size() - 1) {
          selectedPeriod = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Only shows a progress message. The selected values are not read or sent here.
   */
  @OnClick(R.id.btnSubmit) public void onSubmitClick() {
    showToast(R.string.in_progress);
  }
}
