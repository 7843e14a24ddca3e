/*
 * Shows an expense form with five spinners: expense type, payment type, currency, payroll and
 * period. Each spinner holds two fixed items followed by a prompt entry. onCreate sets the layout,
 * binds the views through ButterKnife and sets the title, then runs one init method per spinner.
 * Each init method resets its selected index to -1, shows the prompt, and installs a listener that
 * stores the position the user chooses. The submit button only shows a toast.
 */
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
   * Each of these five fields holds the list position of the chosen real item: 0 or 1, in the
   * order the items were added, or -1 while nothing has been picked.
   */
  private int selectedPeriod;
  private int selectedExpenseType;
  private int selectedPaymentType;
  private int selectedCurrency;
  private int selectedPayRoll;

  @Override protected void setLang() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife binds, or the view lookups would find nothing and
    // the bind would throw.
    setContentView(R.layout.create_expense_activity);

    // Fills every @BindView field through ExpenseActivity_ViewBinding and connects onSubmitClick
    // to btnSubmit.
    ButterKnife.bind(this);

    tvMainText.setText(R.string.expenses);

    initCurrencySpinner();
    initExpenseTypeSpinner();
    initPaymentTypeSpinner();
    initPayRollTypeSpinner();
    initPeriodSpinner();
  }

  private void initExpenseTypeSpinner() {
    // -1 stands for "no expense type chosen yet" and is the value kept until the user picks a real
    // item.
    selectedExpenseType = -1;

    final List<Dummy> items = new ArrayList<>();
    Dummy prompt = new Dummy();
    prompt.name = "Select Expense Item";

    final Dummy fuel = new Dummy();
    fuel.name = "Fuel";

    final Dummy meal = new Dummy();
    meal.name = "Meal";

    // The prompt is added last, so the real items keep positions 0 and 1 and the prompt always
    // sits at items.size() - 1.
    items.add(fuel);
    items.add(meal);
    items.add(prompt);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, items);

    spSelectExpenseType.setAdapter(adapter);
    // Starts the spinner on the prompt entry rather than on a real item.
    spSelectExpenseType.setSelection(items.size() - 1);

    spSelectExpenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Resets the background of the selected row's parent to spinner_background every time a
      // selection happens.
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        // For example, the list is [Fuel, Meal, prompt], so its size is 3. Choosing Meal gives
        // position 1, which is stored. Choosing the prompt at position 2 is ignored, so the field
        // keeps its earlier value, or -1.
        if (position != items.size() - 1) {
          selectedExpenseType = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initPaymentTypeSpinner() {
    // Same scheme as the expense type spinner: -1 until a real item is chosen, with the prompt at
    // the last position.
    selectedPaymentType = -1;

    final List<Dummy> items = new ArrayList<>();
    Dummy prompt = new Dummy();
    prompt.name = "Select Payment Type";

    final Dummy quickPayment = new Dummy();
    quickPayment.name = "Quick Payment";

    final Dummy payRoll = new Dummy();
    payRoll.name = "PayRoll";

    items.add(quickPayment);
    items.add(payRoll);
    items.add(prompt);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, items);

    spSelectpaymentType.setAdapter(adapter);
    // The list holds three entries, so this selects position 2, the "Select Payment Type" prompt.
    spSelectpaymentType.setSelection(items.size() - 1);

    spSelectpaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        // Position 2 is the prompt and is skipped; Quick Payment stores 0 and PayRoll stores 1.
        if (position != items.size() - 1) {
          selectedPaymentType = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initCurrencySpinner() {
    // Reset to -1 here; only a pick at position 0 or 1 changes it.
    selectedCurrency = -1;

    final List<Dummy> items = new ArrayList<>();

    Dummy prompt = new Dummy();
    prompt.name = "Select Currency";

    final Dummy pakistaniRupee = new Dummy();
    pakistaniRupee.name = "Pakistani Rupee";

    final Dummy usDollar = new Dummy();
    usDollar.name = "US Dollar";

    items.add(pakistaniRupee);
    items.add(usDollar);
    items.add(prompt);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, items);

    spSelectCurrency.setAdapter(adapter);
    // Shows the "Select Currency" prompt, which was added after the two currencies.
    spSelectCurrency.setSelection(items.size() - 1);

    spSelectCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        // Position 2, the prompt, leaves selectedCurrency unchanged.
        if (position != items.size() - 1) {
          selectedCurrency = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initPayRollTypeSpinner() {
    // Same -1 start and prompt-last layout as the other spinners.
    selectedPayRoll = -1;

    final List<Dummy> items = new ArrayList<>();
    Dummy prompt = new Dummy();
    prompt.name = "Select PayRoll";

    final Dummy acmePayRoll = new Dummy();
    acmePayRoll.name = "Acme PayRoll PK";

    final Dummy otherPayRoll = new Dummy();
    otherPayRoll.name = "Other PayRoll PK";

    items.add(acmePayRoll);
    items.add(otherPayRoll);
    items.add(prompt);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, items);

    spSelectPayRoll.setAdapter(adapter);
    spSelectPayRoll.setSelection(items.size() - 1);

    spSelectPayRoll.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        // Only positions 0 and 1 are stored; the prompt at position 2 never overwrites
        // selectedPayRoll.
        if (position != items.size() - 1) {
          selectedPayRoll = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initPeriodSpinner() {
    // Reset to -1 here; "Period 1" maps to 0 and "Period 2" maps to 1.
    selectedPeriod = -1;

    final List<Dummy> items = new ArrayList<>();

    Dummy prompt = new Dummy();
    prompt.name = "Select Period";

    final Dummy period1 = new Dummy();
    period1.name = "Period 1";

    final Dummy period2 = new Dummy();
    period2.name = "Period 2";

    items.add(period1);
    items.add(period2);
    items.add(prompt);

    SpinnerAdapter<Dummy> adapter =
        new SpinnerAdapter<>(this, R.layout.item_spinner, items);

    spSelectPeriod.setAdapter(adapter);
    spSelectPeriod.setSelection(items.size() - 1);

    spSelectPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((View) view.getParent()).setBackgroundResource(R.drawable.spinner_background);

        // A choice of the "Select Period" prompt, at position 2, is ignored.
        if (position != items.size() - 1) {
          selectedPeriod = position;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Runs when btnSubmit is clicked, dispatched through ExpenseActivity_ViewBinding, and only shows
   * the in_progress string as a toast.
   */
  @OnClick(R.id.btnSubmit) public void onSubmitClick() {
    showToast(R.string.in_progress);
  }
}
