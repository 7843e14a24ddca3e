/*
 * Assigns PaySlipItemViewHolder's three text views from the row view by id and type, throwing when
 * one is missing or has the wrong type, and clears them again in unbind.
 */
package com.milevex.ui.payslip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class PaySlipItemViewHolder_ViewBinding implements Unbinder {
  private PaySlipItemViewHolder target;

  @UiThread
  public PaySlipItemViewHolder_ViewBinding(PaySlipItemViewHolder target, View source) {
    this.target = target;

    target.tvElementName = Utils.findRequiredViewAsType(source, R.id.tvElementName, "field 'tvElementName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
  }

  /**
   * Throws if called twice, since target is nulled on the first call. The holder's fields are null
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaySlipItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvElementName = null;
    target.tvAmount = null;
    target.tvCurrency = null;
  }
}
