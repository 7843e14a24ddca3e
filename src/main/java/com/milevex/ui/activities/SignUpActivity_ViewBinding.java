/*
 * Binds SignUpActivity's eight view fields and the submit button's click handler to the layout.
 * The constructor resolves each view by id and type and attaches a debounced listener that calls
 * onSubmitCLick. unbind clears every field, detaches the listener and then calls the parent's
 * unbind.
 */
package com.milevex.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class SignUpActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private SignUpActivity target;

  private View submitClickView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The window's decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.personImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'personImage'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.edtContactNo = Utils.findRequiredViewAsType(source, R.id.edtContactNo, "field 'edtContactNo'", EditText.class);
    target.imvLogo = Utils.findRequiredViewAsType(source, R.id.imvLogo, "field 'imvLogo'", ImageView.class);
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitCLick'");
    submitClickView = view;
    // Repeat taps that arrive before the main thread resets the debouncer are ignored, so one
    // submit launches HomeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitCLick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Only the first unbind does any work; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImage = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.edtContactNo = null;
    target.imvLogo = null;
    target.tvMainText = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
