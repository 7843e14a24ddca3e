/*
 * Binds an activity's views by resource id: it looks each view up under a root view, casts it to
 * the expected widget type and stores it in the activity's fields. Five of those views get click
 * listeners that call the activity's handler methods. The constructor must run before unbind, and
 * unbind may run only once. Unbind clears the fields, detaches the listeners and then lets the
 * base binding clean up its own views.
 */
package com.milevex.ui.userprofile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Extends the base activity's binding, so the views that binding declares are bound and released
 * by the superclass alongside the ones here.
 */
public class UserProfileBaseActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used there as the marker that bindings were already cleared.
   */
  private UserProfileBaseActivity target;

  /**
   * Kept only so unbind can detach their listeners. imvBack and viewOrgHierarchy have no field on
   * the activity, so these are their only references.
   */
  private View imvUserProfileView;
  private View viewManagerView;
  private View tvContactInfoLabelView;
  private View imvBackView;
  private View viewOrgHierarchyView;

  @UiThread
  public UserProfileBaseActivity_ViewBinding(UserProfileBaseActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileBaseActivity_ViewBinding(final UserProfileBaseActivity target, View source) {
    // The superclass binds its own views first, before any of the lookups below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string is used in that error. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imvUserProfile, "field 'imvUserProfile' and method 'onClickProfileImage'");
    target.imvUserProfile = Utils.castView(view, R.id.imvUserProfile, "field 'imvUserProfile'", ImageView.class);
    imvUserProfileView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // calls onClickProfileImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileImage();
      }
    });
    // Field names differ from layout ids here: tvUserName comes from tvWelcomeNote and tvJobTitle
    // from tvBasicIntro. Renaming either id in the layout means updating these lookups.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvWelcomeNote, "field 'tvUserName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tvBasicIntro, "field 'tvJobTitle'", TextView.class);
    target.contactInfo = Utils.findRequiredViewAsType(source, R.id.layoutContactInfo, "field 'contactInfo'", LinearLayout.class);
    target.layoutCall = Utils.findRequiredViewAsType(source, R.id.layoutCall, "field 'layoutCall'", LinearLayout.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    target.layoutSMS = Utils.findRequiredViewAsType(source, R.id.layoutSMS, "field 'layoutSMS'", LinearLayout.class);
    target.imvCall = Utils.findRequiredViewAsType(source, R.id.imvCall, "field 'imvCall'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.imvSMS = Utils.findRequiredViewAsType(source, R.id.imvSMS, "field 'imvSMS'", ImageView.class);
    target.imvEmail = Utils.findRequiredViewAsType(source, R.id.imvEmail, "field 'imvEmail'", ImageView.class);
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", TextView.class);
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.viewAddress, "field 'viewAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewManager, "field 'viewManager' and method 'onClickViewManager'");
    target.viewManager = Utils.castView(view, R.id.viewManager, "field 'viewManager'", LinearLayout.class);
    viewManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewManager();
      }
    });
    target.imvManager = Utils.findRequiredViewAsType(source, R.id.imvManager, "field 'imvManager'", ImageView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    target.viewContactInfo = Utils.findRequiredViewAsType(source, R.id.viewContactInfo, "field 'viewContactInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvContactInfoLabel, "field 'tvContactInfoLabel' and method 'onClick'");
    target.tvContactInfoLabel = Utils.castView(view, R.id.tvContactInfoLabel, "field 'tvContactInfoLabel'", TextView.class);
    tvContactInfoLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvContactInfo = Utils.findRequiredViewAsType(source, R.id.tvContactInfo, "field 'tvContactInfo'", TextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btnCall, "field 'btnCall'", Button.class);
    target.btnSendEmail = Utils.findRequiredViewAsType(source, R.id.btnSendEmail, "field 'btnSendEmail'", Button.class);
    // Only a click handler is bound for imvBack; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.imvBack, "method 'onBackClicked'");
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOrgHierarchy, "method 'onClickOrgHierarchy'");
    viewOrgHierarchyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrgHierarchy();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileBaseActivity target = this.target;
    // A second unbind call fails here instead of writing null into the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvUserProfile = null;
    target.tvUserName = null;
    target.tvJobTitle = null;
    target.contactInfo = null;
    target.layoutCall = null;
    target.layoutEmail = null;
    target.layoutSMS = null;
    target.imvCall = null;
    target.tvPhoneNumber = null;
    target.imvSMS = null;
    target.imvEmail = null;
    target.tvEmailAddress = null;
    target.viewAddress = null;
    target.tvAddress = null;
    target.tvDob = null;
    target.viewManager = null;
    target.imvManager = null;
    target.tvManagerName = null;
    target.viewContactInfo = null;
    target.tvContactInfoLabel = null;
    target.tvContactInfo = null;
    target.expandableLayout = null;
    target.btnCall = null;
    target.btnSendEmail = null;

    // The anonymous listeners capture the final target, so removing them drops the views'
    // references to the activity and lets it be collected after destruction.
    imvUserProfileView.setOnClickListener(null);
    imvUserProfileView = null;
    viewManagerView.setOnClickListener(null);
    viewManagerView = null;
    tvContactInfoLabelView.setOnClickListener(null);
    tvContactInfoLabelView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    viewOrgHierarchyView.setOnClickListener(null);
    viewOrgHierarchyView = null;

    // Runs last, after this class has released its own views, so the base binding clears its
    // fields afterwards.
    super.unbind();
  }
}
