/*
 * Connects the views of one alert row to the fields of an AlertsAdapter.ViewHolder and later
 * detaches them. The constructor looks up each id in the row passed as source and stores the match
 * on the holder. unbind forgets the holder and nulls those same fields, so it can run only once
 * per binding.
 */
package com.milevex.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class AlertsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlertsAdapter.ViewHolder target;

  @UiThread
  public AlertsAdapter$ViewHolder_ViewBinding(AlertsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is not found in the row.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.imvAlert = Utils.findRequiredViewAsType(source, R.id.imvAlert, "field 'imvAlert'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imvAlert = null;
    target.tvTitle = null;
    target.tvMessage = null;
  }
}
