/*
 * Connects the views of one team row to the fields of a TeamAdapter.ViewHolder and later detaches
 * them. The constructor finds four ids in the source row and assigns them to the holder. unbind
 * forgets the holder and nulls those fields, so only the first call succeeds.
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

public class TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.ViewHolder target;

  @UiThread
  public TeamAdapter$ViewHolder_ViewBinding(TeamAdapter.ViewHolder target, View source) {
    this.target = target;

    // tvName and tvDesignation are filled from the ids tvMemberName and tvMemberDesignation.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvName'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvMemberDesignation, "field 'tvDesignation'", TextView.class);
    target.imvMemberImage = Utils.findRequiredViewAsType(source, R.id.imvMemberImage, "field 'imvMemberImage'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesignation = null;
    target.imvMemberImage = null;
    target.rootView = null;
  }
}
