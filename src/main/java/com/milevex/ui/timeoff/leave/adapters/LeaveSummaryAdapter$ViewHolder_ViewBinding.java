/*
 * Connects a LeaveSummaryAdapter.ViewHolder to the two text views of its row and releases them
 * again. The constructor looks up each view by id within the row and assigns it to the holder's
 * field. unbind may then run once, leaving both fields null.
 */
package com.milevex.ui.timeoff.leave.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class LeaveSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveSummaryAdapter.ViewHolder target;

  @UiThread
  public LeaveSummaryAdapter$ViewHolder_ViewBinding(LeaveSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLeaveLabel = Utils.findRequiredViewAsType(source, R.id.tvLeaveLabel, "field 'tvLeaveLabel'", TextView.class);
    target.tvLeavesRemaining = Utils.findRequiredViewAsType(source, R.id.tvLeavesRemaining, "field 'tvLeavesRemaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the exception above instead
    // of nulling an already released holder.
    this.target = null;

    target.tvLeaveLabel = null;
    target.tvLeavesRemaining = null;
  }
}
