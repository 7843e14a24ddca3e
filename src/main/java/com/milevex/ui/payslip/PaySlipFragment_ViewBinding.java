/*
 * Connects PaySlipFragment's annotated fields to views in the fragment's layout and later releases
 * them. The constructor first lets the base binding set the base fragment's fields. It then finds
 * each view by id under source, checks its type and assigns it, and a missing id or wrong type
 * throws with the field named in the message. It also attaches a click listener to the person
 * image that calls onPersonImageClick. unbind reverses this by nulling every field, detaching the
 * listener and calling the base unbind, and a second call throws because target is already null.
 */
package com.milevex.ui.payslip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class PaySlipFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PaySlipFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View imvPersonImageView;

  @UiThread
  public PaySlipFragment_ViewBinding(final PaySlipFragment target, View source) {
    // Runs the base binding first, so the base fragment's views are set before these.
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or is not a
    // TextView.
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    // Layout containers are only needed as View, so no type check is made.
    target.salaryLayout = Utils.findRequiredView(source, R.id.salaryLayout, "field 'salaryLayout'");
    target.tvSalaryTitle = Utils.findRequiredViewAsType(source, R.id.tvSalaryTitle, "field 'tvSalaryTitle'", TextView.class);
    target.tvFixedSalaryTitle = Utils.findRequiredViewAsType(source, R.id.tvFixedSalaryTitle, "field 'tvFixedSalaryTitle'", TextView.class);
    target.tvFixedSalary = Utils.findRequiredViewAsType(source, R.id.tvFixedSalary, "field 'tvFixedSalary'", TextView.class);
    target.tvOverTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvOverTimeTitle, "field 'tvOverTimeTitle'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    target.tvBonusTitle = Utils.findRequiredViewAsType(source, R.id.tvBonusTitle, "field 'tvBonusTitle'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.tvHourlySalaryTitle = Utils.findRequiredViewAsType(source, R.id.tvHourlySalaryTitle, "field 'tvHourlySalaryTitle'", TextView.class);
    target.tvHourlySalary = Utils.findRequiredViewAsType(source, R.id.tvHourlySalary, "field 'tvHourlySalary'", TextView.class);
    target.compensationLayout = Utils.findRequiredView(source, R.id.compensationLayout, "field 'compensationLayout'");
    target.tvCompensationTitle = Utils.findRequiredViewAsType(source, R.id.tvCompensationTitle, "field 'tvCompensationTitle'", TextView.class);
    target.tvMileageTitle = Utils.findRequiredViewAsType(source, R.id.tvMileageTitle, "field 'tvMileageTitle'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvHouseRentAllowanceTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseRentAllowanceTitle, "field 'tvHouseRentAllowanceTitle'", TextView.class);
    target.tvHouseRentAllowance = Utils.findRequiredViewAsType(source, R.id.tvHouseRentAllowance, "field 'tvHouseRentAllowance'", TextView.class);
    target.tvMedicalAllowanceTitle = Utils.findRequiredViewAsType(source, R.id.tvMedicalAllowanceTitle, "field 'tvMedicalAllowanceTitle'", TextView.class);
    target.tvMedicalAllowance = Utils.findRequiredViewAsType(source, R.id.tvMedicalAllowance, "field 'tvMedicalAllowance'", TextView.class);
    target.tvUtilityAllowanceTitle = Utils.findRequiredViewAsType(source, R.id.tvUtilityAllowanceTitle, "field 'tvUtilityAllowanceTitle'", TextView.class);
    target.tvUtilityAllowance = Utils.findRequiredViewAsType(source, R.id.tvUtilityAllowance, "field 'tvUtilityAllowance'", TextView.class);
    target.deductionsLayout = Utils.findRequiredView(source, R.id.deductionsLayout, "field 'deductionsLayout'");
    target.tvDeductionsTitle = Utils.findRequiredViewAsType(source, R.id.tvDeductionsTitle, "field 'tvDeductionsTitle'", TextView.class);
    target.tvProvidentFundTitle = Utils.findRequiredViewAsType(source, R.id.tvProvidentFundTitle, "field 'tvProvidentFundTitle'", TextView.class);
    target.tvProvidentFund = Utils.findRequiredViewAsType(source, R.id.tvProvidentFund, "field 'tvProvidentFund'", TextView.class);
    target.tvEOBITitle = Utils.findRequiredViewAsType(source, R.id.tvEOBITitle, "field 'tvEOBITitle'", TextView.class);
    target.tvEOBI = Utils.findRequiredViewAsType(source, R.id.tvEOBI, "field 'tvEOBI'", TextView.class);
    target.tvIncomeTaxTitle = Utils.findRequiredViewAsType(source, R.id.tvIncomeTaxTitle, "field 'tvIncomeTaxTitle'", TextView.class);
    target.tvIncomeTax = Utils.findRequiredViewAsType(source, R.id.tvIncomeTax, "field 'tvIncomeTax'", TextView.class);
    target.tvLoanDeductionTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanDeductionTitle, "field 'tvLoanDeductionTitle'", TextView.class);
    target.tvLoanDeduction = Utils.findRequiredViewAsType(source, R.id.tvLoanDeduction, "field 'tvLoanDeduction'", TextView.class);
    target.totalSalaryLayout = Utils.findRequiredView(source, R.id.totalSalaryLayout, "field 'totalSalaryLayout'");
    target.tvTotalSalaryTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalSalaryTitle, "field 'tvTotalSalaryTitle'", TextView.class);
    target.tvTotalSalary = Utils.findRequiredViewAsType(source, R.id.tvTotalSalary, "field 'tvTotalSalary'", TextView.class);
    // The view under this id must be a RelativeLayout to match the field type.
    target.rlLayoutForMonthsSpinner = Utils.findRequiredViewAsType(source, R.id.rlLayoutForMonthsSpinner, "field 'rlLayoutForMonthsSpinner'", RelativeLayout.class);
    target.spSelectMonth = Utils.findRequiredViewAsType(source, R.id.spSelectMonth, "field 'spSelectMonth'", Spinner.class);
    target.tvTotalSumAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalSumAmount, "field 'tvTotalSumAmount'", TextView.class);
    // The field name and view id differ here: tvTotalSumLabel is bound to the tvTotalSum id.
    target.tvTotalSumLabel = Utils.findRequiredViewAsType(source, R.id.tvTotalSum, "field 'tvTotalSumLabel'", TextView.class);
    target.rvPaySlip = Utils.findRequiredViewAsType(source, R.id.rvPaySlip, "field 'rvPaySlip'", RecyclerView.class);
    // This view is not stored on the fragment, and the description names the method it triggers.
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    imvPersonImageView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // calls onPersonImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
  }

  /**
   * Must be called at most once, and afterwards the fragment's bound fields are null and must not
   * be used.
   */
  @Override
  public void unbind() {
    PaySlipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy while the fragment
    // object lives on.
    target.tvMainText = null;
    target.salaryLayout = null;
    target.tvSalaryTitle = null;
    target.tvFixedSalaryTitle = null;
    target.tvFixedSalary = null;
    target.tvOverTimeTitle = null;
    target.tvOverTime = null;
    target.tvBonusTitle = null;
    target.tvBonus = null;
    target.tvHourlySalaryTitle = null;
    target.tvHourlySalary = null;
    target.compensationLayout = null;
    target.tvCompensationTitle = null;
    target.tvMileageTitle = null;
    target.tvMileage = null;
    target.tvHouseRentAllowanceTitle = null;
    target.tvHouseRentAllowance = null;
    target.tvMedicalAllowanceTitle = null;
    target.tvMedicalAllowance = null;
    target.tvUtilityAllowanceTitle = null;
    target.tvUtilityAllowance = null;
    target.deductionsLayout = null;
    target.tvDeductionsTitle = null;
    target.tvProvidentFundTitle = null;
    target.tvProvidentFund = null;
    target.tvEOBITitle = null;
    target.tvEOBI = null;
    target.tvIncomeTaxTitle = null;
    target.tvIncomeTax = null;
    target.tvLoanDeductionTitle = null;
    target.tvLoanDeduction = null;
    target.totalSalaryLayout = null;
    target.tvTotalSalaryTitle = null;
    target.tvTotalSalary = null;
    target.rlLayoutForMonthsSpinner = null;
    target.spSelectMonth = null;
    target.tvTotalSumAmount = null;
    target.tvTotalSumLabel = null;
    target.rvPaySlip = null;

    // Detaches the listener so the view no longer holds a reference to the fragment.
    imvPersonImageView.setOnClickListener(null);
    imvPersonImageView = null;

    // The base binding's fields are released last, reversing the constructor's order.
    super.unbind();
  }
}
