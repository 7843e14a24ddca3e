/*
 * Connects the views of one interview row to the fields of an InterviewTakerAdapter.ViewHolder and
 * later detaches them. The constructor finds each id in the source row and stores it on the
 * holder. unbind forgets the holder and nulls the five fields, so it can succeed only once.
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

public class InterviewTakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterviewTakerAdapter.ViewHolder target;

  @UiThread
  public InterviewTakerAdapter$ViewHolder_ViewBinding(InterviewTakerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Some field names differ from their ids: takerImage comes from imvInterviewTaker and
    // imvStatus comes from imvInterViewTakerDecision.
    target.takerImage = Utils.findRequiredViewAsType(source, R.id.imvInterviewTaker, "field 'takerImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvInterviewTakerName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvInterviewTakerDesc, "field 'tvDesc'", TextView.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.imvEditIcon, "field 'editIcon'", ImageView.class);
    target.imvStatus = Utils.findRequiredViewAsType(source, R.id.imvInterViewTakerDecision, "field 'imvStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewTakerAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the holder reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takerImage = null;
    target.tvName = null;
    target.tvDesc = null;
    target.editIcon = null;
    target.imvStatus = null;
  }
}
