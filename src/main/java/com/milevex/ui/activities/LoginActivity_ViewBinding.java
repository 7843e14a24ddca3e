/*
 * Connects LoginActivity's annotated fields and click handlers to the inflated layout. The
 * constructor finds each view by id, casts it to the field's type and stores it, then attaches
 * debounced click listeners that forward to onLoginClick and onSignUpPromptClick. unbind reverses
 * this, clearing every field and listener, and the parent class's constructor and unbind run first
 * and last.
 */
package com.milevex.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginClickView;
  private View signUpPromptView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // the layout or its view has another type.
    target.imvLoginLogo = Utils.findRequiredViewAsType(source, R.id.imvLoginLogo, "field 'imvLoginLogo'", ImageView.class);
    target.tvGetStarted = Utils.findRequiredViewAsType(source, R.id.tvGetStarted, "field 'tvGetStarted'", TextView.class);
    target.userNameLayout = Utils.findRequiredView(source, R.id.userNameLayout, "field 'userNameLayout'");
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtEmail'", EditText.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", EditText.class);
    target.passwordLayout = Utils.findRequiredView(source, R.id.passwordLayout, "field 'passwordLayout'");
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The clicked views are kept only so unbind can remove their listeners after the activity's
    // fields are cleared.
    loginClickView = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a quick
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUpPrompt, "method 'onSignUpPromptClick'");
    signUpPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpPromptClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvLoginLogo = null;
    target.tvGetStarted = null;
    target.userNameLayout = null;
    target.edtEmail = null;
    target.edtCompanyName = null;
    target.passwordLayout = null;
    target.edtPassword = null;
    target.viewFlipper = null;
    target.btnLogin = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
    signUpPromptView.setOnClickListener(null);
    signUpPromptView = null;

    super.unbind();
  }
}
