/*
 * Binds the views of ApplyEditLeaveFragment's layout into that fragment's fields with Butter
 * Knife, and sends clicks on five of those views to the fragment's handler methods. The
 * constructor runs the base binding first. It then looks up each view in source by id, casts it to
 * the field's type, and attaches a debouncing listener where a handler is needed. The five clicked
 * views are kept in private fields. That lets unbind, which may run only once, clear every field
 * it set, detach those listeners and then hand over to the base unbind.
 */
package com.milevex.ui.timeoff.leave;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.nex3z.flowlayout.FlowLayout;
import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class ApplyEditLeaveFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  /**
   * The fragment whose fields this binding fills; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ApplyEditLeaveFragment target;

  /**
   * Each of these view fields holds one view that got a click listener here, so that unbind can
   * remove that listener later.
   */
  private View view7f0a0104;

  private View view7f0a00b9;

  private View view7f0a00bc;

  private View view7f0a0095;

  private View view7f0a0096;

  /**
   * Must run on the main thread, as the annotation marks, because it reads views and sets
   * listeners on them.
   */
  @UiThread
  public ApplyEditLeaveFragment_ViewBinding(final ApplyEditLeaveFragment target, View source) {
    // The base binding runs first, so fields declared on AppBaseFragment are bound before this
    // class fills its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent from source, so a
    // layout without any of these ids stops the binding here instead of leaving a null field.
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    target.titleBarRoot = Utils.findRequiredView(source, R.id.titleBarRoot, "field 'titleBarRoot'");
    // Found once and used twice: cast into the btnSubmit field and given the click listener that
    // calls onSubmitClick.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0a00b9 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.lLayoutContactInfo = Utils.findRequiredViewAsType(source, R.id.lLayoutContactInfo, "field 'lLayoutContactInfo'", LinearLayout.class);
    target.labelEmergencyContact = Utils.findRequiredViewAsType(source, R.id.labelEmergencyContact, "field 'labelEmergencyContact'", TextView.class);
    target.edtEmergencyNo = Utils.findRequiredViewAsType(source, R.id.edtEmergencyNo, "field 'edtEmergencyNo'", EditText.class);
    target.edtNameEmergencyNo = Utils.findRequiredViewAsType(source, R.id.edtNameEmergencyNo, "field 'edtNameEmergencyNo'", EditText.class);
    target.labelLeaveType = Utils.findRequiredViewAsType(source, R.id.labelLeaveType, "field 'labelLeaveType'", TextView.class);
    target.rlLayoutLeaveType = Utils.findRequiredView(source, R.id.rlLayoutLeaveType, "field 'rlLayoutLeaveType'");
    // The field spSelectLeaveType is filled from the view with id spSelectLeaveDuration, so
    // renaming either side needs the other checked.
    target.spSelectLeaveType = Utils.findRequiredViewAsType(source, R.id.spSelectLeaveDuration, "field 'spSelectLeaveType'", Spinner.class);
    target.imvSpLeaveType = Utils.findRequiredViewAsType(source, R.id.imvSpLeaveType, "field 'imvSpLeaveType'", ImageView.class);
    target.layoutReasons = Utils.findRequiredViewAsType(source, R.id.layoutReasons, "field 'layoutReasons'", LinearLayout.class);
    target.labelLeaveReason = Utils.findRequiredViewAsType(source, R.id.labelLeaveReason, "field 'labelLeaveReason'", TextView.class);
    target.rlLayoutLeaveReason = Utils.findRequiredView(source, R.id.rlLayoutLeaveReason, "field 'rlLayoutLeaveReason'");
    target.spSelectLeaveReason = Utils.findRequiredViewAsType(source, R.id.spSelectLeaveReason, "field 'spSelectLeaveReason'", Spinner.class);
    target.imvSpLeaveReason = Utils.findRequiredViewAsType(source, R.id.imvSpLeaveReason, "field 'imvSpLeaveReason'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.viewDisableCalendar = Utils.findRequiredView(source, R.id.viewDisableCalendar, "field 'viewDisableCalendar'");
    target.layoutLeaveBalance = Utils.findRequiredViewAsType(source, R.id.layoutLeaveBalance, "field 'layoutLeaveBalance'", RelativeLayout.class);
    target.tvBalanceCount = Utils.findRequiredViewAsType(source, R.id.tvBalanceCount, "field 'tvBalanceCount'", TextView.class);
    target.labelBalance = Utils.findRequiredViewAsType(source, R.id.labelBalance, "field 'labelBalance'", TextView.class);
    // As with several fields below, the id differs from the field name: layoutLeavesCount here,
    // then leaveSubType for leaveSubTypeLayout and tvLeavCount for tvLeaveCount.
    target.layoutApplyLeavesCount = Utils.findRequiredViewAsType(source, R.id.layoutLeavesCount, "field 'layoutApplyLeavesCount'", RelativeLayout.class);
    target.tvApplyLeaveCount = Utils.findRequiredViewAsType(source, R.id.tvApplyLeaveCount, "field 'tvApplyLeaveCount'", TextView.class);
    target.viewAttachments = Utils.findRequiredViewAsType(source, R.id.viewAttachments, "field 'viewAttachments'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.viewAttachmentsHeader, "field 'viewAttachmentsHeader' and method 'onClickFileAttache'");
    target.viewAttachmentsHeader = Utils.castView(view, R.id.viewAttachmentsHeader, "field 'viewAttachmentsHeader'", FrameLayout.class);
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFileAttache();
      }
    });
    target.imvAddAttachment = Utils.findRequiredViewAsType(source, R.id.imvAddAttachment, "field 'imvAddAttachment'", ImageView.class);
    target.attachmentsContainer = Utils.findRequiredViewAsType(source, R.id.attachmentsContainer, "field 'attachmentsContainer'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.toDateLayout, "field 'toDateLayout' and method 'onToDateClick'");
    target.toDateLayout = Utils.castView(view, R.id.toDateLayout, "field 'toDateLayout'", RelativeLayout.class);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateClick();
      }
    });
    target.leaveSubTypeLayout = Utils.findRequiredViewAsType(source, R.id.leaveSubType, "field 'leaveSubTypeLayout'", LinearLayout.class);
    target.rlLeaveSubType = Utils.findRequiredViewAsType(source, R.id.rlLeaveSubType, "field 'rlLeaveSubType'", RelativeLayout.class);
    target.spLeaveSubType = Utils.findRequiredViewAsType(source, R.id.spLeaveSubType, "field 'spLeaveSubType'", Spinner.class);
    target.imvSpLeaveSubType = Utils.findRequiredViewAsType(source, R.id.imvSpLeaveSubType, "field 'imvSpLeaveSubType'", ImageView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    target.spStartTime = Utils.findRequiredViewAsType(source, R.id.spStartTime, "field 'spStartTime'", Spinner.class);
    target.imvSpStartTime = Utils.findRequiredViewAsType(source, R.id.imvSpStartTime, "field 'imvSpStartTime'", ImageView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
    target.spEndTime = Utils.findRequiredViewAsType(source, R.id.spEndTime, "field 'spEndTime'", Spinner.class);
    target.imvSpEndTime = Utils.findRequiredViewAsType(source, R.id.imvSpEndTime, "field 'imvSpEndTime'", ImageView.class);
    // castView checks the type, so the layout's tvLeavCount view must be a Button or a subclass of
    // it, or binding fails here.
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tvLeavCount, "field 'tvLeaveCount'", Button.class);
    target.viewChangeManager = Utils.findRequiredViewAsType(source, R.id.viewChangeManager, "field 'viewChangeManager'", LinearLayout.class);
    target.labelChooseManager = Utils.findRequiredViewAsType(source, R.id.labelChooseManager, "field 'labelChooseManager'", TextView.class);
    target.spSelectManager = Utils.findRequiredViewAsType(source, R.id.spSelectManager, "field 'spSelectManager'", Spinner.class);
    // No fragment field is set for imvPersonImage or fromDateLayout; these views are needed here
    // only for their listeners, and the private fields are this binding's one reference to them.
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fromDateLayout, "method 'onFromDateClick'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateClick();
      }
    });
  }

  /**
   * Clears the fragment's bound fields and the listeners set in the constructor; a second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    ApplyEditLeaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.tvMainText = null;
    target.titleBarRoot = null;
    target.btnSubmit = null;
    target.lLayoutContactInfo = null;
    target.labelEmergencyContact = null;
    target.edtEmergencyNo = null;
    target.edtNameEmergencyNo = null;
    target.labelLeaveType = null;
    target.rlLayoutLeaveType = null;
    target.spSelectLeaveType = null;
    target.imvSpLeaveType = null;
    target.layoutReasons = null;
    target.labelLeaveReason = null;
    target.rlLayoutLeaveReason = null;
    target.spSelectLeaveReason = null;
    target.imvSpLeaveReason = null;
    target.calendarView = null;
    target.viewDisableCalendar = null;
    target.layoutLeaveBalance = null;
    target.tvBalanceCount = null;
    target.labelBalance = null;
    target.layoutApplyLeavesCount = null;
    target.tvApplyLeaveCount = null;
    target.viewAttachments = null;
    target.viewAttachmentsHeader = null;
    target.imvAddAttachment = null;
    target.attachmentsContainer = null;
    target.toDateLayout = null;
    target.leaveSubTypeLayout = null;
    target.rlLeaveSubType = null;
    target.spLeaveSubType = null;
    target.imvSpLeaveSubType = null;
    target.rlStartTime = null;
    target.spStartTime = null;
    target.imvSpStartTime = null;
    target.rlEndTime = null;
    target.spEndTime = null;
    target.imvSpEndTime = null;
    target.tvLeaveCount = null;
    target.viewChangeManager = null;
    target.labelChooseManager = null;
    target.spSelectManager = null;

    // Each listener is an anonymous class that refers to target, so removing it drops the view's
    // hold on the fragment.
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;

    // Base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
