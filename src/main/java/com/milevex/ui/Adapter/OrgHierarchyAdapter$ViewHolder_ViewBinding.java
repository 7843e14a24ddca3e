/*
 * Connects the views of one organisation row to the fields of an OrgHierarchyAdapter.ViewHolder
 * and later detaches them. The constructor looks up three ids in the source row. unbind drops the
 * holder and nulls those fields, so it can run only once.
 */
package com.milevex.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class OrgHierarchyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgHierarchyAdapter.ViewHolder target;

  @UiThread
  public OrgHierarchyAdapter$ViewHolder_ViewBinding(OrgHierarchyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvPerson = Utils.findRequiredViewAsType(source, R.id.imvOrgPersonImage, "field 'imvPerson'", ImageView.class);
    // The name view is looked up as a Button, matching the holder field's type.
    target.orgPersonName = Utils.findRequiredViewAsType(source, R.id.orgPersonName, "field 'orgPersonName'", Button.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgHierarchyAdapter.ViewHolder target = this.target;
    // Calling unbind again fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPerson = null;
    target.orgPersonName = null;
    target.root = null;
  }
}
