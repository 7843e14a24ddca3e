/*
 * Connects SettingsFragment's annotated fields and click handlers to the views of the given
 * layout, and undoes this on unbind. The constructor looks up each view by id, failing if a
 * required one is missing or has the wrong type. It attaches debouncing click listeners to the
 * profile picture, its edit icon and the update button, and keeps those three views in fields so
 * unbind can detach the listeners. unbind may run once, and it clears this class's references
 * before calling the base class.
 */
package com.milevex.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;

public class SettingsFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private SettingsFragment target;

  /**
   * Kept so unbind can remove the click listener from the profile picture view.
   */
  private View view2131296551;

  /**
   * Kept so unbind can remove the click listener from the update button.
   */
  private View view2131296340;

  /**
   * Kept so unbind can remove the click listener from the picture edit icon.
   */
  private View view2131296532;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    // The base class binds its own fields before this class binds SettingsFragment's.
    super(target, source);

    this.target = target;

    View view;
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    target.imvPersonImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtUserEmail = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtDob = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDob'", EditText.class);
    target.general = Utils.findRequiredViewAsType(source, R.id.tvGeneral, "field 'general'", TextView.class);
    target.tvEmailNotifications = Utils.findRequiredViewAsType(source, R.id.tvEmailNotification, "field 'tvEmailNotifications'", TextView.class);
    target.tvPhoneNotification = Utils.findRequiredViewAsType(source, R.id.tvPhoneNotification, "field 'tvPhoneNotification'", TextView.class);
    target.switchEmailNotis = Utils.findRequiredViewAsType(source, R.id.switchEmailNotis, "field 'switchEmailNotis'", SwitchCompat.class);
    target.switchPhoneNotis = Utils.findRequiredViewAsType(source, R.id.switchPhoneNotis, "field 'switchPhoneNotis'", SwitchCompat.class);
    // The profile picture is both a field and a click target, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.imvUserProfile, "field 'imvUserProfile' and method 'onClickUserImage'");
    target.imvUserProfile = Utils.castView(view, R.id.imvUserProfile, "field 'imvUserProfile'", ImageView.class);
    view2131296551 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not start two pickers or two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClickUpdateButton'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateButton();
      }
    });
    // The edit icon has no field, only a click handler that runs the same method as the picture.
    view = Utils.findRequiredView(source, R.id.imvPictureEdit, "method 'onClickUserImage'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserImage();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.imvPersonImage = null;
    target.edtUserName = null;
    target.edtUserEmail = null;
    target.edtPassword = null;
    target.edtDob = null;
    target.general = null;
    target.tvEmailNotifications = null;
    target.tvPhoneNotification = null;
    target.switchEmailNotis = null;
    target.switchPhoneNotis = null;
    target.imvUserProfile = null;

    // Detaching the listeners drops their references to target, since each listener calls back
    // into it.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;

    super.unbind();
  }
}
