/*
 * Binds the fragment's RecyclerView by id on top of the bindings its superclass makes. unbind
 * clears this field first and then hands over to the superclass. A second unbind throws, because
 * target is already null.
 */
package com.milevex.ui.timesheet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class YearViewSheetFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private YearViewSheetFragment target;

  @UiThread
  public YearViewSheetFragment_ViewBinding(YearViewSheetFragment target, View source) {
    // The superclass binds its own fields before this class binds the list view.
    super(target, source);
    this.target = target;

    target.rvYearTimeSheet = Utils.findRequiredViewAsType(source, R.id.rvYearTimeSheet, "field 'rvYearTimeSheet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YearViewSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvYearTimeSheet = null;

    super.unbind();
  }
}
