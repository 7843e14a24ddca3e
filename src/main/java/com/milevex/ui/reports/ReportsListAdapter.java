/*
 * Adapts report titles for a RecyclerView. Each row's root view is itself a TextView, bound
 * directly to the title at its position. Each holder sets its click handler once, in its
 * constructor. That handler reads the adapter position at tap time, so a recycled holder reports
 * the row it currently shows.
 */
package com.milevex.ui.reports;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.R;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;
import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

/**
 * One row per report title; a tap reports the title and its position.
 */
public class ReportsListAdapter extends RecyclerBaseAdapter<String, ReportsListAdapter.ViewHolder> {

    public ReportsListAdapter(Context context, List<String> titles, RecyclerViewItemSelectedListener<String> listener) {
        mContext = context;
        // The list is kept by reference, so changes to it appear only after a notify call on this
        // adapter.
        mDataList = titles;
        itemSelectedListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_report's root must be a TextView, or this cast throws ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // The listener is optional; without one, taps do nothing.
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(mDataList.get(getAdapterPosition()), getAdapterPosition());
            });
        }
    }
}
