/*
 * Binds AttachmentViewItem's four child views by id and clears them on unbind. Each is a required
 * lookup that throws when the id is missing or the view has another type. There are no click
 * bindings; the long press is set up in the item's own init.
 */
package com.milevex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.circleProgress.CircleProgressView;

public class AttachmentViewItem_ViewBinding implements Unbinder {
  private AttachmentViewItem target;

  @UiThread
  public AttachmentViewItem_ViewBinding(AttachmentViewItem target) {
    // The item is itself a view, so it serves as its own root for the lookups.
    this(target, target);
  }

  @UiThread
  public AttachmentViewItem_ViewBinding(AttachmentViewItem target, View source) {
    this.target = target;

    target.imvAttachment = Utils.findRequiredViewAsType(source, R.id.imvAttachment, "field 'imvAttachment'", ImageView.class);
    target.imvEdit = Utils.findRequiredViewAsType(source, R.id.imvEdit, "field 'imvEdit'", ImageView.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imvDelete, "field 'imvDelete'", ImageView.class);
    target.progressViewAttachment = Utils.findRequiredViewAsType(source, R.id.progressViewAttachment, "field 'progressViewAttachment'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentViewItem target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAttachment = null;
    target.imvEdit = null;
    target.imvDelete = null;
    target.progressViewAttachment = null;
  }
}
