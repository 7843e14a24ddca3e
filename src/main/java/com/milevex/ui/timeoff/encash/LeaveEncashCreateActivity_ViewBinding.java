/*
 * Connects the activity's annotated fields to its layout views and its back and submit buttons to
 * their handlers. The constructor finds each required view by id and casts it into the target's
 * field. The two buttons get debouncing listeners that call onClickBack and onSubmitClick. unbind
 * releases every field and listener, and it may run only once.
 */
package com.milevex.ui.timeoff.encash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.R;
import com.milevex.ui.AppBaseActivity_ViewBinding;

public class LeaveEncashCreateActivity_ViewBinding extends AppBaseActivity_ViewBinding {
    private LeaveEncashCreateActivity target;

    private View iBtnBackView;
    private View btnSubmitView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set; onCreate
     * calls setContentView before ButterKnife.bind.
     */
    @UiThread
    public LeaveEncashCreateActivity_ViewBinding(LeaveEncashCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveEncashCreateActivity_ViewBinding(final LeaveEncashCreateActivity target, View source) {
        // The base binding sets up the fields declared in AppBaseActivity before this class binds
        // its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMainTextInTitleBar, "field 'tvMain'", TextView.class);
        target.imvPersonImage = Utils.findRequiredViewAsType(source, R.id.imvPersonImage, "field 'imvPersonImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iBtnBack, "field 'iBtnBack' and method 'onClickBack'");
        target.iBtnBack = Utils.castView(view, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
        // The raw view is kept so that unbind can remove its click listener.
        iBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });

        target.leaveTypeSpinnerLayout = Utils.findRequiredView(source, R.id.rlLayoutForLeaveTypeSpinner, "field 'leaveTypeSpinnerLayout'");
        target.leaveTypeSpinnerImage = Utils.findRequiredViewAsType(source, R.id.imvForLeaveTypeSpinner, "field 'leaveTypeSpinnerImage'", ImageView.class);
        target.spSelectLeaveType = Utils.findRequiredViewAsType(source, R.id.spSelectLeaveType, "field 'spSelectLeaveType'", Spinner.class);

        target.paymentMethodSpinnerLayout = Utils.findRequiredView(source, R.id.rlLayoutForPaymentMethodSpinner, "field 'paymentMethodSpinnerLayout'");
        target.paymentMethodSpinnerImage = Utils.findRequiredViewAsType(source, R.id.imvForPaymentMethodSpinner, "field 'paymentMethodSpinnerImage'", ImageView.class);
        target.spSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spSelectPaymentMethod, "field 'spSelectPaymentMethod'", Spinner.class);

        target.edtMaxEncashUnit = Utils.findRequiredViewAsType(source, R.id.edtMaxEncashUnit, "field 'edtMaxEncashUnit'", EditText.class);
        target.edtEncashUnit = Utils.findRequiredViewAsType(source, R.id.edtEncashUnit, "field 'edtEncashUnit'", EditText.class);
        target.edtRemainingBalance = Utils.findRequiredViewAsType(source, R.id.edtRemainingBalance, "field 'edtRemainingBalance'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a quick double tap on submit calls onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
    }

    /**
     * target is cleared first, so a second unbind throws IllegalStateException. Nulling the fields
     * and removing the listeners means neither side keeps the other's views. The base binding is
     * released last.
     */
    @Override
    public void unbind() {
        LeaveEncashCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMain = null;
        target.imvPersonImage = null;
        target.iBtnBack = null;

        target.leaveTypeSpinnerLayout = null;
        target.leaveTypeSpinnerImage = null;
        target.spSelectLeaveType = null;

        target.paymentMethodSpinnerLayout = null;
        target.paymentMethodSpinnerImage = null;
        target.spSelectPaymentMethod = null;

        target.edtMaxEncashUnit = null;
        target.edtEncashUnit = null;
        target.edtRemainingBalance = null;

        target.btnSubmit = null;

        iBtnBackView.setOnClickListener(null);
        iBtnBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        super.unbind();
    }
}
