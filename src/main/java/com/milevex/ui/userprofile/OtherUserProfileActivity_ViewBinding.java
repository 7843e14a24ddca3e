/*
 * Wires the call and email views of an OtherUserProfileActivity to its two click handlers after
 * the parent binding has bound the shared profile views, and keeps each view so unbind can remove
 * its listener. The icon and the button of each pair run the same handler.
 */
package com.milevex.ui.userprofile;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;

public class OtherUserProfileActivity_ViewBinding extends UserProfileBaseActivity_ViewBinding {
  private OtherUserProfileActivity target;

  private View imvCallView;
  private View btnCallView;
  private View imvEmailView;
  private View btnSendEmailView;

  @UiThread
  public OtherUserProfileActivity_ViewBinding(OtherUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserProfileActivity_ViewBinding(final OtherUserProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imvCall, "method 'onClickedInitiateCall'");
    imvCallView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedInitiateCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onClickedInitiateCall'");
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedInitiateCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvEmail, "method 'onClickedSendEmail'");
    imvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendEmail, "method 'onClickedSendEmail'");
    btnSendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSendEmail();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listeners that point back at the activity.
    imvCallView.setOnClickListener(null);
    imvCallView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    imvEmailView.setOnClickListener(null);
    imvEmailView = null;
    btnSendEmailView.setOnClickListener(null);
    btnSendEmailView = null;

    super.unbind();
  }
}
