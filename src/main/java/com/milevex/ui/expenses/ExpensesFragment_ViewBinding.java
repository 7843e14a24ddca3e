/*
 * Connects ExpensesFragment to its layout: it fills the title and list fields and routes clicks on
 * the add button and the profile image to the fragment's handlers. The base class binds the
 * inherited views first. unbind clears everything and then hands off to the base.
 */
package com.milevex.ui.expenses;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment_ViewBinding;

public class ExpensesFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  private ExpensesFragment target;

  /**
   * Both clicked views are kept so unbind can detach their listeners.
   */
  private View fabAddView;
  private View imvPersonImageView;

  @UiThread
  public ExpensesFragment_ViewBinding(final ExpensesFragment target, View source) {
    // The base binding runs first and fills the inherited fields, such as iBtnBack.
    super(target, source);

    this.target = target;

    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
    target.rvExpenses = Utils.findRequiredViewAsType(source, R.id.rvExpenses, "field 'rvExpenses'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.FabAdd, "method 'onClickAddExpense'");
    fabAddView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap launches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddExpense();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvPersonImage, "method 'onClickUserImage'");
    imvPersonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickUserImage();
      }
    });
  }

  @Override
  public void unbind() {
    ExpensesFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainText = null;
    target.rvExpenses = null;

    // Detaching the listeners stops the views from calling into the fragment after unbind.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
    imvPersonImageView.setOnClickListener(null);
    imvPersonImageView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
