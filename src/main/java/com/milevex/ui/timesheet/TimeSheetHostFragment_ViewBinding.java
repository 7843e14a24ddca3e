/*
 * Links TimeSheetHostFragment's bound fields and click methods to views in the given layout, and
 * undoes the links on unbind. The constructor looks up each required view, so a layout lacking any
 * of these ids fails at bind time rather than on first use. The clickable views are kept in fields
 * so that unbind can detach their listeners. unbind first marks the binding as cleared, then nulls
 * the fields and removes the listeners, and calls the base unbind last.
 */
package com.milevex.ui.timesheet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class TimeSheetHostFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  /**
   * Nulled in unbind, and a null value here marks the binding as already cleared.
   */
  private TimeSheetHostFragment target;

  /**
   * The clickable views are stored so unbind can remove their listeners after the target's fields
   * are gone.
   */
  private View iBtnEndArrowView;

  private View iBtnStartArrowView;

  private View imvPersonImageView;

  private View headerView;

  @UiThread
  public TimeSheetHostFragment_ViewBinding(final TimeSheetHostFragment target, View source) {
    // The base binding handles the fields declared by the base fragment before this class binds
    // its own.
    super(target, source);

    this.target = target;

    // A single local is reused for each view that needs a click listener.
    View view;
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyCode, "field 'tvCompanyCode'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.radioBtnWeek = Utils.findRequiredViewAsType(source, R.id.radioBtnWeek, "field 'radioBtnWeek'", RadioButton.class);
    target.radioBtnMonth = Utils.findRequiredViewAsType(source, R.id.radioBtnMonth, "field 'radioBtnMonth'", RadioButton.class);
    target.radioBtnYear = Utils.findRequiredViewAsType(source, R.id.radioBtnYear, "field 'radioBtnYear'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvSheetLabel = Utils.findRequiredViewAsType(source, R.id.tvSheetLabel, "field 'tvSheetLabel'", TextView.class);
    // The end arrow calls onClickNext, which moves the sheet forward through nextPage.
    view = Utils.findRequiredView(source, R.id.iBtnEndArrow, "field 'iBtnEndArrow' and method 'onClickNext'");
    // castView checks that the view found under this id is an ImageButton before it is stored in
    // the field.
    target.iBtnEndArrow = Utils.castView(view, R.id.iBtnEndArrow, "field 'iBtnEndArrow'", ImageButton.class);
    iBtnEndArrowView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // handled, so one double tap pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The start arrow calls onClickPrevious, which moves the sheet back through onPrevious.
    view = Utils.findRequiredView(source, R.id.iBtnStartArrow, "field 'iBtnStartArrow' and method 'onClickPrevious'");
    target.iBtnStartArrow = Utils.castView(view, R.id.iBtnStartArrow, "field 'iBtnStartArrow'", ImageButton.class);
    iBtnStartArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    // The person image and the header have click methods but no fields, so only their views are
    // kept.
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    imvPersonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "method 'onHeaderClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeSheetHostFragment target = this.target;
    // A second unbind call throws instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.tvCompanyCode = null;
    target.tvCompanyName = null;
    target.radioBtnWeek = null;
    target.radioBtnMonth = null;
    target.radioBtnYear = null;
    target.radioGroup = null;
    target.tvSheetLabel = null;
    target.iBtnEndArrow = null;
    target.iBtnStartArrow = null;

    // Removing the listeners drops their references to the target fragment, which the anonymous
    // classes captured.
    iBtnEndArrowView.setOnClickListener(null);
    iBtnEndArrowView = null;
    iBtnStartArrowView.setOnClickListener(null);
    iBtnStartArrowView = null;
    imvPersonImageView.setOnClickListener(null);
    imvPersonImageView = null;
    headerView.setOnClickListener(null);
    headerView = null;

    // The base fields are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
