/*
 * Row view that inflates item_dynmic_spinner into itself, whichever constructor is used, then lays
 * out horizontally at full width and binds views; it extends BaseItem raw, so setData accepts any
 * object and loadData keeps the empty default.
 */
package com.milevex.ui.userprofile;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.milevex.R;

public class EmploymentViewItem extends BaseItem {


    public EmploymentViewItem(Context context) {
        super(context);
        init(context);
    }

    public EmploymentViewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmploymentViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void init(Context context) {
        // Passing this as root attaches the inflated layout to this view, so rootView is this item
        // itself and the layout params below apply to the item.
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_dynmic_spinner, this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this, rootView);
    }

}
