/*
 * Attaches the views of a LeavesListAdapter row to its ViewHolder and later detaches them. The
 * constructor resolves thirteen ids within the row view and stores each in the matching holder
 * field, including the SwipeRevealLayout that hosts the row and its edit, view and delete buttons.
 * unbind reverses this once, leaving every field null.
 */
package com.milevex.ui.timeoff.leave.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.milevex.R;

public class LeavesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeavesListAdapter.ViewHolder target;

  @UiThread
  public LeavesListAdapter$ViewHolder_ViewBinding(LeavesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup fails at bind time when the id is missing from the row or the view is not
    // of the requested class. A layout change therefore shows up at once rather than as a null
    // later.
    target.tvEncashId = Utils.findRequiredViewAsType(source, R.id.tvEncashId, "field 'tvEncashId'", TextView.class);
    target.tvEncashType = Utils.findRequiredViewAsType(source, R.id.tvEncashType, "field 'tvEncashType'", TextView.class);
    target.tvEncashUnit = Utils.findRequiredViewAsType(source, R.id.tvEncashUnit, "field 'tvEncashUnit'", TextView.class);
    target.tvEncashMethod = Utils.findRequiredViewAsType(source, R.id.tvEncashMethod, "field 'tvEncashMethod'", TextView.class);
    target.imvEditIcon = Utils.findRequiredViewAsType(source, R.id.imvEditIcon, "field 'imvEditIcon'", ImageView.class);
    target.imvViewIcon = Utils.findRequiredViewAsType(source, R.id.imvViewIcon, "field 'imvViewIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // root and viewDataRow are taken as plain Views, and viewDataRow comes from the id viewMain,
    // not from an id with its own name.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.viewDataRow = Utils.findRequiredView(source, R.id.viewMain, "field 'viewDataRow'");
    target.iBtnEdit = Utils.findRequiredViewAsType(source, R.id.iBtnEdit, "field 'iBtnEdit'", ImageButton.class);
    target.iBtnView = Utils.findRequiredViewAsType(source, R.id.iBtnView, "field 'iBtnView'", ImageButton.class);
    target.iBtnDelete = Utils.findRequiredViewAsType(source, R.id.iBtnDelete, "field 'iBtnDelete'", ImageButton.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRevealLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeavesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind reaches the exception
    // above.
    this.target = null;

    target.tvEncashId = null;
    target.tvEncashType = null;
    target.tvEncashUnit = null;
    target.tvEncashMethod = null;
    target.imvEditIcon = null;
    target.imvViewIcon = null;
    target.tvStatus = null;
    target.root = null;
    target.viewDataRow = null;
    target.iBtnEdit = null;
    target.iBtnView = null;
    target.iBtnDelete = null;
    target.swipeLayout = null;
  }
}
