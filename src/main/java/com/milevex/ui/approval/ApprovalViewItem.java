/*
 * Renders one label and value row of an approval detail, backed by an ApprovalFieldItem. Every
 * constructor runs init, which inflates item_approval into this view, lays it out full width and
 * horizontal, binds the two text views and makes the value bold. loadData then copies the item's
 * title and value into those text views.
 */
package com.milevex.ui.approval;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.approvaldoms.ApprovalFieldItem;
import com.milevex.ui.userprofile.BaseItem;

import teldavio.khakhrani.miscellaneous.customviews.TextViewCustom;

public class ApprovalViewItem extends BaseItem<ApprovalFieldItem> {
    @BindView(R.id.tvValue)
    protected TextViewCustom tvValue;

    @BindView(R.id.tvLabel)
    protected TextViewCustom tvLabel;

    public ApprovalViewItem(Context context) {
        super(context);
        init(context);
    }

    public ApprovalViewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApprovalViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void init(Context context) {
        // When a parent is given, inflate attaches the layout and returns that parent, so rootView
        // is this view and the params below apply to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_approval, this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(lp);
        // Horizontal orientation places the label beside the value.
        setOrientation(LinearLayout.HORIZONTAL);
        ButterKnife.bind(this, rootView);

        tvValue.setTextStyleBold();

    }

    @Override
    protected void loadData() {
        // The base loadData runs first. data is the ApprovalFieldItem held by BaseItem.
        super.loadData();
        tvLabel.setText(data.title);
        tvValue.setText(data.value);

    }
}
