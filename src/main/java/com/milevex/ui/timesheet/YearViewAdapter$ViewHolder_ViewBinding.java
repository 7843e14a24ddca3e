/*
 * Binds the four TextViews of a year-view row holder. The constructor looks up each view by id in
 * the row view and stores it on the holder. unbind clears all four fields so the holder stops
 * referencing the views.
 */
package com.milevex.ui.timesheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class YearViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YearViewAdapter.ViewHolder target;

  @UiThread
  public YearViewAdapter$ViewHolder_ViewBinding(YearViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // the view found is not a TextView, so the layout must contain all four ids.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvLateIn = Utils.findRequiredViewAsType(source, R.id.tvLateIn, "field 'tvLateIn'", TextView.class);
    target.tvEarlyOut = Utils.findRequiredViewAsType(source, R.id.tvEarlyOut, "field 'tvEarlyOut'", TextView.class);
    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tvOnTime, "field 'tvOnTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearViewAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvLateIn = null;
    target.tvEarlyOut = null;
    target.tvOnTime = null;
  }
}
