/*
 * Wires EditTextItemView's three bound views: the two-argument constructor looks each id up in the
 * source view and assigns it into the target's field, failing if a view is absent or of another
 * type, while the one-argument form searches the target itself. unbind nulls those fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.milevex.ui.expenses.expenseitems;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class EditTextItemView_ViewBinding implements Unbinder {
  private EditTextItemView target;

  @UiThread
  public EditTextItemView_ViewBinding(EditTextItemView target) {
    this(target, target);
  }

  @UiThread
  public EditTextItemView_ViewBinding(EditTextItemView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvStar = null;
    target.editText = null;
  }
}
