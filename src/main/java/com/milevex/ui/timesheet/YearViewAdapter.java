/*
 * Shows one RecyclerView row per YearSheet entry, each with the month and its late-in, early-out
 * and on-time counts. The list passed to the constructor is stored by reference, not copied, so a
 * caller can refill it in place and call notifyDataSetChanged to redraw. Each row holder binds its
 * four TextViews once, when it is created.
 */
package com.milevex.ui.timesheet;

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
import com.milevex.data.models.Dummy_Data_Models.YearSheet;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class YearViewAdapter extends RecyclerBaseAdapter<YearSheet, YearViewAdapter.ViewHolder> {
    /**
     * mDataList must not be null, because getItemCount and onBindViewHolder read it without a
     * check.
     */
    public YearViewAdapter(Context mContext, ArrayList<YearSheet> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YearSheet item = mDataList.get(position);
        // Each count is appended to a fixed label prefix as it is; nothing is formatted or rounded
        // here.
        holder.tvEarlyOut.setText("Early Out : " + item.getEarlyOut());
        holder.tvLateIn.setText("Late In : " + item.getLateIn());
        holder.tvOnTime.setText("On time : " + item.getOnTime());
        holder.tvMonth.setText(item.getMonth());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOnTime)
        protected TextView tvOnTime;
        @BindView(R.id.tvEarlyOut)
        protected TextView tvEarlyOut;
        @BindView(R.id.tvLateIn)
        protected TextView tvLateIn;
        @BindView(R.id.tvMonth)
        protected TextView tvMonth;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder, so binding a recycled holder only has to set the
            // text.
            ButterKnife.bind(this, itemView);
        }
    }
}
