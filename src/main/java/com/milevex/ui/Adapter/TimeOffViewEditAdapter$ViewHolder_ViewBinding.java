/*
 * Binds a TimeOffViewEditAdapter.ViewHolder's seven view fields to the matching child views of one
 * row. unbind clears them. The constructor fails as soon as a required id is missing. unbind nulls
 * every field it set and throws if it is called a second time.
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

public class TimeOffViewEditAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeOffViewEditAdapter.ViewHolder target;

    @UiThread
    public TimeOffViewEditAdapter$ViewHolder_ViewBinding(TimeOffViewEditAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted text names the field in that error.
        target.tvEncashId = Utils.findRequiredViewAsType(source, R.id.tvEncashId, "field 'tvEncashId'", TextView.class);
        target.tvEncashType = Utils.findRequiredViewAsType(source, R.id.tvEncashType, "field 'tvEncashType'", TextView.class);
        target.tvEncashUnit = Utils.findRequiredViewAsType(source, R.id.tvEncashUnit, "field 'tvEncashUnit'", TextView.class);
        target.tvEncashMethod = Utils.findRequiredViewAsType(source, R.id.tvEncashMethod, "field 'tvEncashMethod'", TextView.class);
        target.imvEditIcon = Utils.findRequiredViewAsType(source, R.id.imvEditIcon, "field 'imvEditIcon'", ImageView.class);
        target.imvViewIcon = Utils.findRequiredViewAsType(source, R.id.imvViewIcon, "field 'imvViewIcon'", ImageView.class);
        // root is bound as a plain View, so any view type under that id is accepted.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeOffViewEditAdapter.ViewHolder target = this.target;
        // The first unbind clears target, so a repeat call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEncashId = null;
        target.tvEncashType = null;
        target.tvEncashUnit = null;
        target.tvEncashMethod = null;
        target.imvEditIcon = null;
        target.imvViewIcon = null;
        target.root = null;
    }
}
