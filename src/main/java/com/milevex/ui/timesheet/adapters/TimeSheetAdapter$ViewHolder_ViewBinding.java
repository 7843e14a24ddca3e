/*
 * Looks up the eight views of a time-sheet row by id and stores them on the row holder; unbind
 * clears all of them. The constructor needs every id to be present in the row layout, and a second
 * unbind throws because target has already been nulled.
 */
package com.milevex.ui.timesheet.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class TimeSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSheetAdapter.ViewHolder target;

  @UiThread
  public TimeSheetAdapter$ViewHolder_ViewBinding(TimeSheetAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder's field names do not match the ids: date is the view with id tvDateValue, and day
    // is the view with id tvWeekValue.
    target.date = Utils.findRequiredViewAsType(source, R.id.tvDateValue, "field 'date'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.tvWeekValue, "field 'day'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tvInValue, "field 'tvInTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tvOutValue, "field 'tvOutTime'", TextView.class);
    // earlyHours and lateHours map to the ...HoursValue ids; the adapter fills earlyHours with the
    // status name.
    target.earlyHours = Utils.findRequiredViewAsType(source, R.id.tvEarlyHoursValue, "field 'earlyHours'", TextView.class);
    target.lateHours = Utils.findRequiredViewAsType(source, R.id.tvLateHoursValue, "field 'lateHours'", TextView.class);
    target.tvWorkHours = Utils.findRequiredViewAsType(source, R.id.tvWorkHours, "field 'tvWorkHours'", TextView.class);
    // root is declared as a plain View, so findRequiredView does no type check and any view type
    // with this id fits.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.day = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.earlyHours = null;
    target.lateHours = null;
    target.tvWorkHours = null;
    target.root = null;
  }
}
