/*
 * Wires ReportActivity's annotated view fields and its back-button click handler to views found in
 * a source view, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that source. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.milevex.ui.reports;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ReportActivity target;

  private View iBtnBackView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iBtnBack, "field 'iBtnBack' and method 'onClickedBack'");
    target.iBtnBack = Utils.castView(view, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    // The raw view is kept so unbind can detach its click listener later.
    iBtnBackView = view;
    // A debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onClickedBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    target.imvPersonImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails fast because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iBtnBack = null;
    target.imvPersonImage = null;

    iBtnBackView.setOnClickListener(null);
    iBtnBackView = null;

    // Parent bindings are released last, after this level's fields and listener.
    super.unbind();
  }
}
