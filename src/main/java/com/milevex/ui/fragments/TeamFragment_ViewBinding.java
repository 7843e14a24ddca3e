/*
 * Binds TeamFragment's five view fields by id and wires the title bar's person image to
 * onPersonImageClick. It keeps that image view so unbind can remove the listener. unbind clears
 * the fields and the listener, throws IllegalStateException on a second call, and then lets the
 * base binding release its own views.
 */
package com.milevex.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;

public class TeamFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private TeamFragment target;

  /**
   * Kept so unbind can remove the click listener from the person image.
   */
  private View view2131296531;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMainTextInTitleBar = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainTextInTitleBar'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rvTeam, "field 'rvTeam'", RecyclerView.class);
    target.imvSerachIcon = Utils.findRequiredViewAsType(source, R.id.imvSearchIcon, "field 'imvSerachIcon'", ImageView.class);
    target.imvAddIcon = Utils.findRequiredViewAsType(source, R.id.imvAddIcon, "field 'imvAddIcon'", ImageView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    // The person image gets only a click handler here and no TeamFragment field.
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTextInTitleBar = null;
    target.rvTeam = null;
    target.imvSerachIcon = null;
    target.imvAddIcon = null;
    target.tvEmptyView = null;

    // Detaching the listener drops its reference to target.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    super.unbind();
  }
}
