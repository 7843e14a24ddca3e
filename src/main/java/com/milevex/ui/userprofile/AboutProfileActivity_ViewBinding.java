/*
 * Connects an AboutProfileActivity to its four TextViews by finding each by id in a source view
 * and casting it, then clears those fields and the parent bindings on unbind.
 */
package com.milevex.ui.userprofile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class AboutProfileActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private AboutProfileActivity target;

  @UiThread
  public AboutProfileActivity_ViewBinding(AboutProfileActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutProfileActivity_ViewBinding(AboutProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the message names
    // the field.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvJoiningDate = Utils.findRequiredViewAsType(source, R.id.tvJoiningDate, "field 'tvJoiningDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCompensationAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvCompensationAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutProfileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvJoiningDate = null;
    target.tvDate = null;
    target.tvCompensationAmount = null;

    super.unbind();
  }
}
