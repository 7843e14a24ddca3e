/*
 * Connects AppBaseActivity's optional profile-image click: if the root holds a view with id
 * imvPersonImage, a debounced listener calls launchProfileActivity. unbind clears that listener
 * and the target, and subclass bindings call it after clearing their own fields.
 */
package com.milevex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.milevex.R;

public class AppBaseActivity_ViewBinding implements Unbinder {
  private AppBaseActivity target;

  private View imvPersonImageView;

  @UiThread
  public AppBaseActivity_ViewBinding(AppBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppBaseActivity_ViewBinding(final AppBaseActivity target, View source) {
    this.target = target;

    View view;
    // Uses plain findViewById rather than a required lookup, so a missing view leaves
    // imvPersonImageView null instead of throwing.
    view = source.findViewById(R.id.imvPersonImage);
    if (view != null) {
      imvPersonImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.launchProfileActivity();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (imvPersonImageView != null) {
      imvPersonImageView.setOnClickListener(null);
      imvPersonImageView = null;
    }
  }
}
