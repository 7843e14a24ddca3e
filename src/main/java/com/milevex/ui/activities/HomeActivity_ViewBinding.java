/*
 * Binds HomeActivity's container and tab layout fields on top of the base activity binding and
 * clears them on unbind. The constructor binds the base first, and unbind runs the base last.
 */
package com.milevex.ui.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Without a source view, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // Inherited fields are bound before this class's own fields.
        super(target, source);

        this.target = target;

        // container is bound as a plain View, so any view type with that id is accepted.
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw above.
        this.target = null;

        target.container = null;
        target.tabLayout = null;

        // The base is unbound after these fields, the reverse of the constructor.
        super.unbind();
    }
}
