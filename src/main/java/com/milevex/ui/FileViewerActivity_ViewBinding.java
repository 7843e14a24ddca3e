/*
 * Wires FileViewerActivity's web view, image view and floating back-button click, after the
 * superclass binding has handled the optional profile image. unbind clears the fields and the
 * listener, then hands over to the superclass.
 */
package com.milevex.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;

public class FileViewerActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private FileViewerActivity target;

  private View fabBackView;

  @UiThread
  public FileViewerActivity_ViewBinding(FileViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewerActivity_ViewBinding(final FileViewerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both are required lookups, so a layout missing either id throws during binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imvFile, "field 'imvFile'", ImageView.class);
    // The back button has no field, only a method binding. The view is kept in fabBackView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fabBack, "method 'onClickBack'");
    fabBackView = view;
    // Debounced, so rapid taps call onClickBack, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    FileViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.imvFile = null;

    // The listener is removed here because this binding attached it; the superclass only clears
    // its own profile-image listener.
    fabBackView.setOnClickListener(null);
    fabBackView = null;

    super.unbind();
  }
}
