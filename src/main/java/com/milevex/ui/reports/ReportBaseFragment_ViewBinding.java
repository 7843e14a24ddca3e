/*
 * Binds the base report fragment's two date layouts, two date texts and the fetch button from the
 * fragment's view. Clicks on the three clickable views go to onFromDateClick, onToDateClick and
 * onClickFetchBtn. Subclass bindings call this constructor first and then add their own fields.
 * unbind clears the fields, detaches the three listeners and then releases the parent bindings,
 * and calling it twice throws.
 */
package com.milevex.ui.reports;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class ReportBaseFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private ReportBaseFragment target;

  private View fromDateLayoutView;

  private View toDateLayoutView;

  /**
   * Kept only so unbind can detach its listener, since the fetch button has no field on the
   * fragment.
   */
  private View fetchButtonView;

  @UiThread
  public ReportBaseFragment_ViewBinding(final ReportBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, so a layout that lacks any of these views
    // fails when the bindings are created.
    view = Utils.findRequiredView(source, R.id.fromDateLayout, "field 'fromDateLayout' and method 'onFromDateClick'");
    target.fromDateLayout = Utils.castView(view, R.id.fromDateLayout, "field 'fromDateLayout'", RelativeLayout.class);
    fromDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDateLayout, "field 'toDateLayout' and method 'onToDateClick'");
    target.toDateLayout = Utils.castView(view, R.id.toDateLayout, "field 'toDateLayout'", RelativeLayout.class);
    toDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateClick();
      }
    });
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFetch, "method 'onClickFetchBtn'");
    fetchButtonView = view;
    // Debounced so that quick repeated taps do not each start a fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFetchBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ReportBaseFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromDateLayout = null;
    target.toDateLayout = null;
    target.tvToDate = null;
    target.tvFromDate = null;

    // Listeners are removed because each anonymous listener holds a reference to the fragment.
    fromDateLayoutView.setOnClickListener(null);
    fromDateLayoutView = null;
    toDateLayoutView.setOnClickListener(null);
    toDateLayoutView = null;
    fetchButtonView.setOnClickListener(null);
    fetchButtonView = null;

    super.unbind();
  }
}
