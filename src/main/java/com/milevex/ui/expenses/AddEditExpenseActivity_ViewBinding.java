/*
 * Binds the views of the AddEditExpenseActivity layout to the activity's fields and wires three
 * click handlers, using ButterKnife's helper methods. The constructor looks up each view by id and
 * throws if a view is missing or has the wrong type. It keeps the three clickable views in its own
 * fields so that unbind can later detach their listeners. unbind may run only once; afterwards
 * every bound field on the activity is null.
 */
package com.milevex.ui.expenses;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class AddEditExpenseActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind, so a null value marks the binding as
   * already released.
   */
  private AddEditExpenseActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener; the next two fields hold
   * the submit button and the attachments header for the same purpose.
   */
  private View view2131296471;

  private View view2131296339;

  private View view2131297004;

  @UiThread
  public AddEditExpenseActivity_ViewBinding(AddEditExpenseActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditExpenseActivity_ViewBinding(final AddEditExpenseActivity target, View source) {
    // The base binding runs first and binds the fields that AppBaseActivity declares, before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvTitle'", TextView.class);
    target.imvPersonImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view really
    // is an ImageButton before it is assigned.
    view = Utils.findRequiredView(source, R.id.iBtnBack, "field 'iBtnBack' and method 'onClickedBack'");
    target.iBtnBack = Utils.castView(view, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    view2131296471 = view;
    // ButterKnife's debouncing listener forwards a click to the activity method and filters out
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    target.layoutFieldsContainer = Utils.findRequiredViewAsType(source, R.id.layoutFieldsContainer, "field 'layoutFieldsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.viewAttachments = Utils.findRequiredViewAsType(source, R.id.viewAttachments, "field 'viewAttachments'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.viewAttachmentsHeader, "field 'viewAttachmentsHeader' and method 'onClickFileAttache'");
    target.viewAttachmentsHeader = Utils.castView(view, R.id.viewAttachmentsHeader, "field 'viewAttachmentsHeader'", FrameLayout.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFileAttache();
      }
    });
    target.attachmentsContainer = Utils.findRequiredViewAsType(source, R.id.attachmentsContainer, "field 'attachmentsContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    AddEditExpenseActivity target = this.target;
    // A second call to unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imvPersonImage = null;
    target.iBtnBack = null;
    target.layoutFieldsContainer = null;
    target.btnSubmit = null;
    target.viewAttachments = null;
    target.viewAttachmentsHeader = null;
    target.attachmentsContainer = null;

    // Clearing the listeners drops the anonymous classes, which hold the activity, so the views no
    // longer keep a reference to it.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;

    // The base class's fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
