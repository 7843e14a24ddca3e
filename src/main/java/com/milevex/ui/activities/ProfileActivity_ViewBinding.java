/*
 * Binds ProfileActivity's four view fields and its three icon click handlers to the layout, and
 * undoes all of it in unbind. Each listener is debounced and forwards to onContactClick,
 * onTeamClick or onFeedbackClick. The clicked views are kept in fields only so unbind can detach
 * them.
 */
package com.milevex.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ProfileActivity target;

  private View contactClickView;
  private View teamClickView;
  private View feedbackClickView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The name and title fields come from views whose ids differ from the field names; a missing
    // or wrongly typed view throws with the quoted description.
    target.rvProfileOptions = Utils.findRequiredViewAsType(source, R.id.rvProfileOptions, "field 'rvProfileOptions'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvWelcomeNote, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvBasicIntro, "field 'tvUserTitle'", TextView.class);
    target.imvUserProfile = Utils.findRequiredViewAsType(source, R.id.imvUserProfile, "field 'imvUserProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imvContact, "method 'onContactClick'");
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvTeam, "method 'onTeamClick'");
    teamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvFeedback, "method 'onFeedbackClick'");
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfileOptions = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
    target.imvUserProfile = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    teamClickView.setOnClickListener(null);
    teamClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;

    super.unbind();
  }
}
