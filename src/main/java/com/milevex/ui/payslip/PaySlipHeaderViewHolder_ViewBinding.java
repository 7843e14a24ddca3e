/*
 * Binds PaySlipHeaderViewHolder.tvTitle when constructed. unbind clears the target reference
 * first, so a second unbind throws IllegalStateException rather than touching the holder again.
 */
package com.milevex.ui.payslip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

/**
 * Sets the section title field from the header view and clears it on unbind.
 */
public class PaySlipHeaderViewHolder_ViewBinding implements Unbinder {
  private PaySlipHeaderViewHolder target;

  @UiThread
  public PaySlipHeaderViewHolder_ViewBinding(PaySlipHeaderViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or is not a TextView, so the header layout
    // must contain tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySlipHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
