/*
 * Binds the activity's container view to its layout field, on top of the base class bindings. The
 * one-argument constructor binds against the window's decor view, and unbind clears the field
 * before letting the base class release its own bindings.
 */
package com.milevex.ui.timeoff;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class TimeOffActionsActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private TimeOffActionsActivity target;

  @UiThread
  public TimeOffActionsActivity_ViewBinding(TimeOffActionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeOffActionsActivity_ViewBinding(TimeOffActionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.container, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TimeOffActionsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    super.unbind();
  }
}
