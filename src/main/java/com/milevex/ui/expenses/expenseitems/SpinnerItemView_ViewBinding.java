/*
 * Wires SpinnerItemView's five bound views: the two-argument constructor looks each id up in the
 * source view and stores it into the matching target field, throwing if a view is missing or has
 * another type, and the one-argument form uses the target as its own source. unbind clears the
 * stored target first and then every bound field, so any later unbind throws
 * IllegalStateException.
 */
package com.milevex.ui.expenses.expenseitems;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class SpinnerItemView_ViewBinding implements Unbinder {
  private SpinnerItemView target;

  @UiThread
  public SpinnerItemView_ViewBinding(SpinnerItemView target) {
    this(target, target);
  }

  @UiThread
  public SpinnerItemView_ViewBinding(SpinnerItemView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.rlLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.rlLayoutSpinner, "field 'rlLayoutSpinner'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.imvSpinner = Utils.findRequiredViewAsType(source, R.id.imvSpinner, "field 'imvSpinner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvStar = null;
    target.rlLayoutSpinner = null;
    target.spinner = null;
    target.imvSpinner = null;
  }
}
