/*
 * Links the fragment's annotated view fields to views found in the inflated layout and routes
 * clicks on the person image to onPersonImageClick. The constructor first lets the base class bind
 * its own views, then fills each field of the target. unbind reverses this: it clears every field,
 * detaches the click listener and then lets the base class release its views. Calling unbind a
 * second time throws, because the target reference is cleared on the first call.
 */
package com.milevex.ui.timeoff.leave;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;
import com.stacktips.view.CustomCalendarView;

public class PendingLeaveSummaryFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private PendingLeaveSummaryFragment target;

  /**
   * Keeps the clickable person image view so that unbind can remove its listener later.
   */
  private View view2131296531;

  @UiThread
  public PendingLeaveSummaryFragment_ViewBinding(final PendingLeaveSummaryFragment target,
      View source) {
    // The superclass binds the views declared in the base fragment before the fields of this
    // fragment are filled.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the found view has a
    // different type, so layout changes fail here rather than with a later null field.
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    target.titleBarRoot = Utils.findRequiredView(source, R.id.titleBarRoot, "field 'titleBarRoot'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CustomCalendarView.class);
    target.rlLayoutForLeaveYearSpinner = Utils.findRequiredView(source, R.id.rlLayoutForLeaveYearSpinner, "field 'rlLayoutForLeaveYearSpinner'");
    target.spSelectLeaveYear = Utils.findRequiredViewAsType(source, R.id.spSelectLeaveYear, "field 'spSelectLeaveYear'", Spinner.class);
    target.imvForLeaveYearSpinner = Utils.findRequiredViewAsType(source, R.id.imvForLeaveYearSpinner, "field 'imvForLeaveYearSpinner'", ImageView.class);
    target.tvPaidLeavesLabel = Utils.findRequiredViewAsType(source, R.id.tvPaidLeavesLabel, "field 'tvPaidLeavesLabel'", TextView.class);
    target.tvPaidLeaves = Utils.findRequiredViewAsType(source, R.id.tvPaidLeaves, "field 'tvPaidLeaves'", TextView.class);
    target.tvCompensatoryLeave = Utils.findRequiredViewAsType(source, R.id.tvCompensatoryLeave, "field 'tvCompensatoryLeave'", TextView.class);
    target.tvCompensatoryLeaveLabel = Utils.findRequiredViewAsType(source, R.id.tvCompensatoryLeaveLabel, "field 'tvCompensatoryLeaveLabel'", TextView.class);
    target.rvPendingLeaves = Utils.findRequiredViewAsType(source, R.id.rvPendingLeaves, "field 'rvPendingLeaves'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    view2131296531 = view;
    // The debouncing listener ignores rapid repeated taps, so the profile screen is not launched
    // several times by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    PendingLeaveSummaryFragment target = this.target;
    // A null target means unbind already ran; the reference is cleared next so that any further
    // call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.titleBarRoot = null;
    target.calendarView = null;
    target.rlLayoutForLeaveYearSpinner = null;
    target.spSelectLeaveYear = null;
    target.imvForLeaveYearSpinner = null;
    target.tvPaidLeavesLabel = null;
    target.tvPaidLeaves = null;
    target.tvCompensatoryLeave = null;
    target.tvCompensatoryLeaveLabel = null;
    target.rvPendingLeaves = null;

    // Removing the listener drops the anonymous listener's hold on the fragment through the
    // captured target.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    // The base class releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
