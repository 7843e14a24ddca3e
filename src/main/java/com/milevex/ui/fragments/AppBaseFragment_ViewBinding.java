/*
 * The constructor looks up iBtnBack and, if the button is present, stores it in the target. It
 * also installs a debounced click that finishes the host activity. unbind clears the field and the
 * click listener, and drops the target.
 */
package com.milevex.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.milevex.R;

/**
 * Binds the optional back button, which closes the host screen, so layouts without iBtnBack bind
 * without error.
 */
public class AppBaseFragment_ViewBinding implements Unbinder {
  private AppBaseFragment target;

  private View iBtnBackView;

  @UiThread
  public AppBaseFragment_ViewBinding(final AppBaseFragment target, View source) {
    this.target = target;

    View view = source.findViewById(R.id.iBtnBack);
    if (view != null) {
      target.iBtnBack = (ImageButton) view;
      iBtnBackView = view;
      // DebouncingOnClickListener ignores further clicks posted before its next frame, so a double
      // tap calls finish once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getActivity().finish();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is null only after an earlier unbind, so each binding may be unbound just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iBtnBack = null;
    target = null;

    if (iBtnBackView != null) {
      iBtnBackView.setOnClickListener(null);
      iBtnBackView = null;
    }
  }
}
