/*
 * Connects ApprovalFragment to its layout. The constructor finds each required view by id and
 * stores it in the fragment's fields. It also routes clicks on the search icon, both date fields,
 * the person image and the fetch button to the matching handler methods. Views that carry a
 * listener are also kept in fields here so unbind can detach them later. unbind nulls every
 * fragment field and listener, then hands over to the base binding, and it can run only once per
 * instance.
 */
package com.milevex.ui.approval;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class ApprovalFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null to mark the binding as cleared.
   */
  private ApprovalFragment target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View imvSearchIconView;

  private View tvFromDateView;

  private View tvToDateView;

  private View imvPersonImageView;

  private View btnFetchView;

  @UiThread
  public ApprovalFragment_ViewBinding(final ApprovalFragment target, View source) {
    // The base binding runs first and fills the fields that the parent fragment declares.
    super(target, source);

    this.target = target;

    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    View view;
    // The description string names the field and method, and appears in the exception thrown when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.imvSearchIcon, "field 'imvSearchIcon' and method 'onSearchClick'");
    target.imvSearchIcon = Utils.castView(view, R.id.imvSearchIcon, "field 'imvSearchIcon'", ImageView.class);
    imvSearchIconView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.rvApprovals = Utils.findRequiredViewAsType(source, R.id.rvApprovals, "field 'rvApprovals'", RecyclerView.class);
    target.screensSpinner = Utils.findRequiredViewAsType(source, R.id.screensSpinner, "field 'screensSpinner'", Spinner.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvFromDate, "field 'tvFromDate' and method 'onFromDateClick'");
    target.tvFromDate = Utils.castView(view, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    tvFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToDate, "field 'tvToDate' and method 'onToDateClick'");
    target.tvToDate = Utils.castView(view, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    tvToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateClick();
      }
    });
    target.edtDocumentNo = Utils.findRequiredViewAsType(source, R.id.edtDocumentNo, "field 'edtDocumentNo'", EditText.class);
    target.rLayoutFilter = Utils.findRequiredViewAsType(source, R.id.rLayoutFilter, "field 'rLayoutFilter'", RelativeLayout.class);
    // imvPersonImage and btnFetch have no field in the fragment, so only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    imvPersonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFetch, "method 'onClickFetch'");
    btnFetchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFetch();
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.imvSearchIcon = null;
    target.rvApprovals = null;
    target.screensSpinner = null;
    target.statusSpinner = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.edtDocumentNo = null;
    target.rLayoutFilter = null;

    // Listeners are removed so the views no longer reference the fragment.
    imvSearchIconView.setOnClickListener(null);
    imvSearchIconView = null;
    tvFromDateView.setOnClickListener(null);
    tvFromDateView = null;
    tvToDateView.setOnClickListener(null);
    tvToDateView = null;
    imvPersonImageView.setOnClickListener(null);
    imvPersonImageView = null;
    btnFetchView.setOnClickListener(null);
    btnFetchView = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
