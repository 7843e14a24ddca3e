/*
 * Binds ApprovalViewItem's tvValue and tvLabel by id, and fails when either view is missing. The
 * one-argument constructor searches the item itself, since the item is its own layout root. unbind
 * nulls both fields and throws if called a second time.
 */
package com.milevex.ui.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

import teldavio.khakhrani.miscellaneous.customviews.TextViewCustom;

public class ApprovalViewItem_ViewBinding implements Unbinder {
  private ApprovalViewItem target;

  @UiThread
  public ApprovalViewItem_ViewBinding(ApprovalViewItem target) {
    // The item serves as both target and search root.
    this(target, target);
  }

  @UiThread
  public ApprovalViewItem_ViewBinding(ApprovalViewItem target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextViewCustom.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextViewCustom.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApprovalViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind call throw.
    this.target = null;

    target.tvValue = null;
    target.tvLabel = null;
  }
}
