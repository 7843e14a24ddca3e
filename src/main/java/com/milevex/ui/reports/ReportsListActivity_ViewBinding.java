/*
 * Finds the activity's four views by id and assigns them to its fields. It also routes back-button
 * clicks to onClickBack; unbind later removes that listener and clears the fields.
 */
package com.milevex.ui.reports;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class ReportsListActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ReportsListActivity target;

  private View view2131296471;

  @UiThread
  public ReportsListActivity_ViewBinding(ReportsListActivity target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportsListActivity_ViewBinding(final ReportsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvReports = Utils.findRequiredViewAsType(source, R.id.rvReports, "field 'rvReports'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvTitle'", TextView.class);
    // A required lookup throws if the id is missing, so the layout must contain all four views.
    view = Utils.findRequiredView(source, R.id.iBtnBack, "field 'iBtnBack' and method 'onClickBack'");
    target.iBtnBack = Utils.castView(view, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    // The view is kept so that unbind can detach its click listener.
    view2131296471 = view;
    // The debouncing listener ignores a second click that comes right after the first, so a double
    // tap calls onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.imvPersonImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReports = null;
    target.tvTitle = null;
    target.iBtnBack = null;
    target.imvPersonImage = null;

    // Removing the listener stops the view from holding on to the activity through it after
    // unbind.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;

    super.unbind();
  }
}
