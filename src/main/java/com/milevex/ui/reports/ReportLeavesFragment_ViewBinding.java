/*
 * Binds the fragment's chart field to the R.id.chart view, on top of the base fragment's bindings,
 * and clears it on unbind.
 */
package com.milevex.ui.reports;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.milevex.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ReportLeavesFragment_ViewBinding extends ReportBaseFragment_ViewBinding {
  private ReportLeavesFragment target;

  @UiThread
  public ReportLeavesFragment_ViewBinding(ReportLeavesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
  }

  @Override
  public void unbind() {
    ReportLeavesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;

    // Clears this class's field first, then lets the base binding clear its own.
    super.unbind();
  }
}
