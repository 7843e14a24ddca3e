/*
 * Binds the fragment's title text, profile image and action grid from the inflated view, and fails
 * with an error naming the field if any of them is missing. Clicks on the profile image reach
 * onPersonImageClick through a debouncing listener, so rapid repeat taps are dropped. The image
 * view is also kept in imvPersonImageView so that unbind can detach that listener.
 */
package com.milevex.ui.timeoff;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class TimeOffFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private TimeOffFragment target;

  private View imvPersonImageView;

  @UiThread
  public TimeOffFragment_ViewBinding(final TimeOffFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "field 'imvPersonImage' and method 'onPersonImageClick'");
    target.imvPersonImage = Utils.castView(view, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
    imvPersonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
    target.rvTimeOffActions = Utils.findRequiredViewAsType(source, R.id.rvTimeOffActions, "field 'rvTimeOffActions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeOffFragment target = this.target;
    // Unbinding twice throws; the fragment's fields are nulled before the base class releases its
    // own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.imvPersonImage = null;
    target.rvTimeOffActions = null;

    // Clearing the listener drops the anonymous listener's reference back to the fragment.
    imvPersonImageView.setOnClickListener(null);
    imvPersonImageView = null;

    super.unbind();
  }
}
