/*
 * Connects the views of one goal row to the fields of a GoalsAdapter.ViewHolder and later detaches
 * them. The constructor looks up each id in the source row and assigns it to the holder. unbind
 * drops the holder and nulls all five fields, so only the first call succeeds.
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

public class GoalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoalsAdapter.ViewHolder target;

  @UiThread
  public GoalsAdapter$ViewHolder_ViewBinding(GoalsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvProgress = Utils.findRequiredViewAsType(source, R.id.imvProgress, "field 'imvProgress'", ImageView.class);
    // The field tvLearningTopic is filled from the view whose id is tvLearingTopic, so the two
    // names differ by design of the layout ids.
    target.tvLearningTopic = Utils.findRequiredViewAsType(source, R.id.tvLearingTopic, "field 'tvLearningTopic'", TextView.class);
    target.tvLearningDay = Utils.findRequiredViewAsType(source, R.id.tvLearningDay, "field 'tvLearningDay'", TextView.class);
    target.imvClock = Utils.findRequiredViewAsType(source, R.id.imvClock, "field 'imvClock'", ImageView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalsAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProgress = null;
    target.tvLearningTopic = null;
    target.tvLearningDay = null;
    target.imvClock = null;
    target.root = null;
  }
}
