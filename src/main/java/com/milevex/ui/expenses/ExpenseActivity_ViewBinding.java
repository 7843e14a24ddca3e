/*
 * Binds every view field of ExpenseActivity and routes clicks on btnSubmit to onSubmitClick, using
 * ButterKnife's helpers. The constructor looks up each view under the source root and throws if an
 * id is missing or a view has the wrong type. unbind nulls all of those fields, removes the submit
 * listener, and then lets the base binding release its own fields. It may run only once.
 */
package com.milevex.ui.expenses;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class ExpenseActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which nulls it and uses that as its guard against a
   * second call.
   */
  private ExpenseActivity target;

  /**
   * Holds the submit button only so that unbind can detach its click listener; the activity has no
   * field for that button.
   */
  private View view2131296339;

  @UiThread
  public ExpenseActivity_ViewBinding(ExpenseActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseActivity_ViewBinding(final ExpenseActivity target, View source) {
    // Binds the fields of AppBaseActivity before this class binds the spinner views.
    super(target, source);

    this.target = target;

    View view;
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    // The layout wrappers are declared as plain View, so they are looked up without a type check.
    target.rlLayoutForExpenseTypeSpinner = Utils.findRequiredView(source, R.id.rlLayoutForExpenseTypeSpinner, "field 'rlLayoutForExpenseTypeSpinner'");
    target.imvForExpenseTypeSpinner = Utils.findRequiredViewAsType(source, R.id.imvForExpenseTypeSpinner, "field 'imvForExpenseTypeSpinner'", ImageView.class);
    target.spSelectExpenseType = Utils.findRequiredViewAsType(source, R.id.spSelectExpenseType, "field 'spSelectExpenseType'", Spinner.class);
    target.rlLayoutForPaymentTypeSpinner = Utils.findRequiredView(source, R.id.rlLayoutForPaymentTypeSpinner, "field 'rlLayoutForPaymentTypeSpinner'");
    target.imvForPaymentTypeSpinner = Utils.findRequiredViewAsType(source, R.id.imvForPaymentTypeSpinner, "field 'imvForPaymentTypeSpinner'", ImageView.class);
    target.spSelectpaymentType = Utils.findRequiredViewAsType(source, R.id.spSelectpaymentType, "field 'spSelectpaymentType'", Spinner.class);
    target.rlLayoutForCurrencySpinner = Utils.findRequiredView(source, R.id.rlLayoutForCurrencySpinner, "field 'rlLayoutForCurrencySpinner'");
    target.imvForCurrencySpinner = Utils.findRequiredViewAsType(source, R.id.imvForCurrencySpinner, "field 'imvForCurrencySpinner'", ImageView.class);
    target.spSelectCurrency = Utils.findRequiredViewAsType(source, R.id.spSelectCurrency, "field 'spSelectCurrency'", Spinner.class);
    target.rlLayoutForPayRollSpinner = Utils.findRequiredView(source, R.id.rlLayoutForPayRollSpinner, "field 'rlLayoutForPayRollSpinner'");
    target.imvForPayRollSpinner = Utils.findRequiredViewAsType(source, R.id.imvForPayRollSpinner, "field 'imvForPayRollSpinner'", ImageView.class);
    // The layout id is spSelectpayRoll while the field is spSelectPayRoll, so the id and the field
    // name differ in case.
    target.spSelectPayRoll = Utils.findRequiredViewAsType(source, R.id.spSelectpayRoll, "field 'spSelectPayRoll'", Spinner.class);
    target.rlLayoutForPeriodSpinner = Utils.findRequiredView(source, R.id.rlLayoutForPeriodSpinner, "field 'rlLayoutForPeriodSpinner'");
    target.imvForPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.imvForPeriodSpinner, "field 'imvForPeriodSpinner'", ImageView.class);
    target.spSelectPeriod = Utils.findRequiredViewAsType(source, R.id.spSelectPeriod, "field 'spSelectPeriod'", Spinner.class);
    // The view is looked up only to attach the click handler; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    view2131296339 = view;
    // The debouncing listener filters out rapid repeated taps before calling onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpenseActivity target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.rlLayoutForExpenseTypeSpinner = null;
    target.imvForExpenseTypeSpinner = null;
    target.spSelectExpenseType = null;
    target.rlLayoutForPaymentTypeSpinner = null;
    target.imvForPaymentTypeSpinner = null;
    target.spSelectpaymentType = null;
    target.rlLayoutForCurrencySpinner = null;
    target.imvForCurrencySpinner = null;
    target.spSelectCurrency = null;
    target.rlLayoutForPayRollSpinner = null;
    target.imvForPayRollSpinner = null;
    target.spSelectPayRoll = null;
    target.rlLayoutForPeriodSpinner = null;
    target.imvForPeriodSpinner = null;
    target.spSelectPeriod = null;

    // Removing the listener drops the anonymous class that holds the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
