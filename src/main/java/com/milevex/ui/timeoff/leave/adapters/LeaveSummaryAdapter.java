/*
 * Shows one row per LeaveSummaryItem in a RecyclerView, pairing the leave type title with its
 * remaining balance. onCreateViewHolder inflates the row layout, and the ViewHolder binds its text
 * views through ButterKnife. onBindViewHolder then fills those views from the list entry at the
 * given position, and getItemCount reports the list size.
 */
package com.milevex.ui.timeoff.leave.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.leavedoms.LeaveSummaryItem;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class LeaveSummaryAdapter extends RecyclerBaseAdapter<LeaveSummaryItem, LeaveSummaryAdapter.ViewHolder> {

    /**
     * The caller's list is stored itself in the inherited field, so rows show whatever that list
     * holds at the time they are bound.
     */
    public LeaveSummaryAdapter(Context mContext, List<LeaveSummaryItem> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public LeaveSummaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_leave_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveSummaryAdapter.ViewHolder holder, int position) {
        LeaveSummaryItem item = mDataList.get(position);

        holder.tvLeaveLabel.setText(item.typeTitle);
        // Appending an empty string turns the balance into a String, so setText shows its digits
        // rather than treating a number as a resource id.
        holder.tvLeavesRemaining.setText(item.balance+"");
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLeaveLabel)
        protected TextView tvLeaveLabel;

        @BindView(R.id.tvLeavesRemaining)
        protected TextView tvLeavesRemaining;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
