/*
 * Copies the views of one expense list row into the matching fields of an
 * ExpensesAdapter.ViewHolder, and nulls those fields again on unbind. The constructor fills every
 * field from the row's root view. unbind may run only once per binding.
 */
package com.milevex.ui.expenses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.milevex.R;

public class ExpensesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it doubles as the marker that this binding is
   * still live.
   */
  private ExpensesAdapter.ViewHolder target;

  @UiThread
  public ExpensesAdapter$ViewHolder_ViewBinding(ExpensesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type; the quoted field
    // name appears in the error if the view is missing.
    target.tvExpenseRequestCode = Utils.findRequiredViewAsType(source, R.id.tvExpenseRequestCode, "field 'tvExpenseRequestCode'", TextView.class);
    target.tvExpenseEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvExpenseEmployeeName, "field 'tvExpenseEmployeeName'", TextView.class);
    target.tvExpenseRequestDate = Utils.findRequiredViewAsType(source, R.id.tvExpenseRequestDate, "field 'tvExpenseRequestDate'", TextView.class);
    target.tvExpenseAmount = Utils.findRequiredViewAsType(source, R.id.tvExpenseAmount, "field 'tvExpenseAmount'", TextView.class);
    target.tvExpenseStatus = Utils.findRequiredViewAsType(source, R.id.tvExpenseStatus, "field 'tvExpenseStatus'", TextView.class);
    target.iBtnDelete = Utils.findRequiredViewAsType(source, R.id.iBtnDelete, "field 'iBtnDelete'", ImageButton.class);
    target.iBtnEdit = Utils.findRequiredViewAsType(source, R.id.iBtnEdit, "field 'iBtnEdit'", ImageButton.class);
    target.iBtnView = Utils.findRequiredViewAsType(source, R.id.iBtnView, "field 'iBtnView'", ImageButton.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    // viewDataRow is a plain View, so it is looked up without a cast.
    target.viewDataRow = Utils.findRequiredView(source, R.id.viewMain, "field 'viewDataRow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpenseRequestCode = null;
    target.tvExpenseEmployeeName = null;
    target.tvExpenseRequestDate = null;
    target.tvExpenseAmount = null;
    target.tvExpenseStatus = null;
    target.iBtnDelete = null;
    target.iBtnEdit = null;
    target.iBtnView = null;
    target.swipeRevealLayout = null;
    target.viewDataRow = null;
  }
}
