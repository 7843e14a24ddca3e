/*
 * Wires OrgHierarchyActivity's views. The superclass binding first handles the shared
 * profile-image click. This one then looks up the back button, title and person image in the given
 * root and attaches the back click. unbind clears these fields and that listener, then lets the
 * superclass clear its own part.
 */
package com.milevex.orghierarchy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class OrgHierarchyActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private OrgHierarchyActivity target;

  private View iBtnBackView;

  @UiThread
  public OrgHierarchyActivity_ViewBinding(OrgHierarchyActivity target) {
    // With only the activity given, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgHierarchyActivity_ViewBinding(final OrgHierarchyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, the call throws, and the quoted description
    // names the field and method.
    view = Utils.findRequiredView(source, R.id.iBtnBack, "field 'iBtnBack' and method 'onClickBack'");
    target.iBtnBack = Utils.castView(view, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    iBtnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvScreenTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvScreenTitle'", TextView.class);
    target.imvPersonImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrgHierarchyActivity target = this.target;
    // A second unbind fails here instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iBtnBack = null;
    target.tvScreenTitle = null;
    target.imvPersonImage = null;

    iBtnBackView.setOnClickListener(null);
    iBtnBackView = null;

    super.unbind();
  }
}
