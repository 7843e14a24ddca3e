/*
 * Shows a list of TimeOffEncash entries: id, type, unit and method, with rows striped by position.
 * Each row has three click targets. A tap on the row goes to the RecyclerBaseAdapter listener. The
 * edit and view icons each swap the activity's container for an ApplyEditLeaveFragment, with a
 * bundle that sets the screen mode. The icons need mContext to be a FragmentActivity.
 */
package com.milevex.ui.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.TimeOffEncash;
import com.milevex.ui.timeoff.leave.ApplyEditLeaveFragment;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class TimeOffViewEditAdapter extends RecyclerBaseAdapter<TimeOffEncash,TimeOffViewEditAdapter.ViewHolder> {

    /**
     * The list is kept by reference, not copied. getItemCount and onBindViewHolder read the
     * caller's list directly.
     */
    public TimeOffViewEditAdapter(Context mContext, ArrayList<TimeOffEncash> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.time_off_encash_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // encash and position are final so the click handlers can capture them. They keep the
        // values from this bind.
        final TimeOffEncash encash = mDataList.get(position);
        holder.tvEncashId.setText(encash.getId());
        holder.tvEncashType.setText(encash.getType());
        holder.tvEncashUnit.setText(encash.getEncashUnit());
        holder.tvEncashMethod.setText(encash.getMethod());
        // The icons are set on every bind, so a reused row always shows the view and edit
        // drawables.
        holder.imvViewIcon.setImageResource(R.drawable.view_icon_s);
        holder.imvEditIcon.setImageResource(R.drawable.edit_icon);
        // Even positions (0, 2, 4…) get itemBgColor to stripe the list. Odd positions have theirs
        // cleared, as a reused row may carry the stripe.
        if(position%2==0)
            holder.root.setBackgroundColor(ContextCompat.getColor(mContext,R.color.itemBgColor));
        else
            holder.root.setBackground(null);
        // Row taps are ignored when no listener has been set.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(encash,position);
            }
        });
        // The edit and view icons build the same transaction and differ only in screen_mode:
        // EDIT_MODE here and VIEW_MODE below. mContext must be a FragmentActivity whose layout has
        // R.id.container, or the click fails. No back-stack entry is added, so back does not pop to
        // this list.
        holder.imvEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Bundle is built on each click, so the fragment never shares arguments with
                // an earlier instance.
                Bundle bundle = new Bundle();
                // edit mode
                bundle.putInt(AppBundleConstants.SCREEN_MODE, AppBundleConstants.EDIT_MODE);
                ApplyEditLeaveFragment fragment = ApplyEditLeaveFragment.getNewInstance(bundle);
                ((FragmentActivity)mContext).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container,fragment)
                        .commit();
            }
        });
        holder.imvViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // view mode
                bundle.putInt(AppBundleConstants.SCREEN_MODE, AppBundleConstants.VIEW_MODE);
                ApplyEditLeaveFragment fragment = ApplyEditLeaveFragment.getNewInstance(bundle);
                ((FragmentActivity)mContext).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container,fragment)
                        .commit();
            }
        });
    }

    /**
     * The count comes from the live list, so it changes as soon as the caller's list changes.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEncashId)
        protected TextView tvEncashId;
        @BindView(R.id.tvEncashType)
        protected TextView tvEncashType;
        @BindView(R.id.tvEncashUnit)
        protected TextView tvEncashUnit;
        @BindView(R.id.tvEncashMethod)
        protected TextView tvEncashMethod;
        @BindView(R.id.imvEditIcon)
        protected ImageView imvEditIcon;
        @BindView(R.id.imvViewIcon)
        protected ImageView imvViewIcon;
        @BindView(R.id.root)
        protected View root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
