/*
 * Binds LeavesListFragment's title text, list, status label and date label from source after the
 * base binding, and sends clicks on imvPersonImage to onPersonImageClick. unbind clears those
 * fields, detaches that listener and then runs the base unbind.
 */
package com.milevex.ui.timeoff.leave;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class LeavesListFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private LeavesListFragment target;

  /**
   * Kept only so that unbind can remove the listener from the person image view.
   */
  private View view7f0a0095;

  @UiThread
  public LeavesListFragment_ViewBinding(final LeavesListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    target.rvTimeOffEncash = Utils.findRequiredViewAsType(source, R.id.rvTimeOffEncash, "field 'rvTimeOffEncash'", RecyclerView.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", TextView.class);
    target.tvLabelToDate = Utils.findRequiredViewAsType(source, R.id.tvLabelToDate, "field 'tvLabelToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onPersonImageClick'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeavesListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.rvTimeOffEncash = null;
    target.tvStatusLabel = null;
    target.tvLabelToDate = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;

    super.unbind();
  }
}
