/*
 * Binds the one RecyclerView field of WeekMonthViewSheeetFragment to the layout and clears it on
 * unbind. The constructor binds the base class first, and unbind clears the base last. A missing
 * view id fails at bind time.
 */
package com.milevex.ui.timesheet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class WeekMonthViewSheeetFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private WeekMonthViewSheeetFragment target;

  @UiThread
  public WeekMonthViewSheeetFragment_ViewBinding(WeekMonthViewSheeetFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvWeekMonthTimeSheet = Utils.findRequiredViewAsType(source, R.id.rvWeekMonthTimeSheet, "field 'rvWeekMonthTimeSheet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekMonthViewSheeetFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeekMonthTimeSheet = null;

    super.unbind();
  }
}
