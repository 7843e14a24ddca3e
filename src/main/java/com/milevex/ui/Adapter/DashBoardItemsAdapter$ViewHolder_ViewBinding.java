/*
 * Connects the views of one dashboard row to the fields of a DashBoardItemsAdapter.ViewHolder and
 * later detaches them. The constructor finds each id in the source row and assigns it to the
 * holder. unbind drops the holder and nulls the four fields, so it works only once per binding.
 */
package com.milevex.ui.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milevex.R;

public class DashBoardItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashBoardItemsAdapter.ViewHolder target;

  @UiThread
  public DashBoardItemsAdapter$ViewHolder_ViewBinding(DashBoardItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // iconContainer is looked up as an ImageView, which lets the adapter set an image tint on it.
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.iconContainer, "field 'iconContainer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardItemsAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvItem = null;
    target.root = null;
    target.iconContainer = null;
  }
}
