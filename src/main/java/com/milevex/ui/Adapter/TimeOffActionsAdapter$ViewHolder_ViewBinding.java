/*
 * Binds a TimeOffActionsAdapter.ViewHolder's three view fields to child views of one row and
 * clears them again on unbind. The constructor fills the fields from the row and fails on a
 * missing id; unbind nulls them and may run only once.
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

public class TimeOffActionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeOffActionsAdapter.ViewHolder target;

    @UiThread
    public TimeOffActionsAdapter$ViewHolder_ViewBinding(TimeOffActionsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row; the quoted text names the field in
        // that error.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.imvTimeOffActionIcon = Utils.findRequiredViewAsType(source, R.id.imvTimeOffActionIcon, "field 'imvTimeOffActionIcon'", ImageView.class);
        target.tvTimeOffActionName = Utils.findRequiredViewAsType(source, R.id.tvTimeOffActionName, "field 'tvTimeOffActionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeOffActionsAdapter.ViewHolder target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.imvTimeOffActionIcon = null;
        target.tvTimeOffActionName = null;
    }
}
