/*
 * Adds the attendance chart view to the date-range bindings set up by the parent binding class,
 * and on unbind clears it before the parent's fields. The constructor throws if the layout has no
 * chart view of that type, and a second unbind throws as well.
 */
package com.milevex.ui.reports;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.milevex.R;

import lecho.lib.hellocharts.view.PieChartView;

public class ReportAttendanceFragment_ViewBinding extends ReportBaseFragment_ViewBinding {
  private ReportAttendanceFragment target;

  @UiThread
  public ReportAttendanceFragment_ViewBinding(ReportAttendanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieChartView'", PieChartView.class);
  }

  @Override
  public void unbind() {
    ReportAttendanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartView = null;

    super.unbind();
  }
}
