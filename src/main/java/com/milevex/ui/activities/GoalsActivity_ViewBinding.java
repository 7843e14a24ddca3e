/*
 * Binds GoalsActivity's title text, search icon and list fields on top of the base activity
 * binding, and routes search icon clicks to onSearchClick. The constructor binds the base first,
 * then these fields. unbind clears them and the click listener before unbinding the base.
 */
package com.milevex.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class GoalsActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private GoalsActivity target;

    private View searchIconView;

    @UiThread
    public GoalsActivity_ViewBinding(GoalsActivity target) {
        // With no view given, lookups start from the window's decor view, so the whole layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoalsActivity_ViewBinding(final GoalsActivity target, View source) {
        // The base binding runs first, so inherited fields are set before these.
        super(target, source);

        this.target = target;

        target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMainText'", TextView.class);
        View view;
        // The quoted text names both the field and the method, because this view feeds both
        // bindings.
        view = Utils.findRequiredView(source, R.id.imvSearchIcon, "field 'imvSearchIcon' and method 'onSearchClick'");
        target.imvSearchIcon = Utils.castView(view, R.id.imvSearchIcon, "field 'imvSearchIcon'", ImageView.class);
        // Kept so unbind can detach the listener after target.imvSearchIcon has been nulled.
        searchIconView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast taps
        // call onSearchClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClick();
            }
        });
        target.rvGoals = Utils.findRequiredViewAsType(source, R.id.rvGoals, "field 'rvGoals'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoalsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainText = null;
        target.imvSearchIcon = null;
        target.rvGoals = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous class.
        searchIconView.setOnClickListener(null);
        searchIconView = null;

        // The base unbinds last, mirroring the constructor order.
        super.unbind();
    }
}
