/*
 * Lists time-sheet entries as RecyclerView rows and reports a tap on a row to the item-selected
 * listener held by the base class. Each row shows the day, the in and out times, the worked hours
 * and the status name. The sheet type given at construction decides whether the day column shows
 * the entry's day or its weekday name. Row backgrounds alternate by position.
 */
package com.milevex.ui.timesheet.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.models.TimeSheetObj;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class TimeSheetAdapter extends RecyclerBaseAdapter<TimeSheetObj, TimeSheetAdapter.ViewHolder> {
    /**
     * Only MONTHLY_SHEET changes the day column; any other value shows weekDay. The constructor
     * always replaces this default.
     */
    private int timeSheetType = AppConstants.WEEKLY_SHEET;

    public TimeSheetAdapter(Context mContext, ArrayList<TimeSheetObj> mDataList, int tsType) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.timeSheetType = tsType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_sheet_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TimeSheetObj item = mDataList.get(position);
        holder.day.setText(timeSheetType == AppConstants.MONTHLY_SHEET ? item.day : item.weekDay);
        holder.tvInTime.setText(item.timeIn);
        holder.tvOutTime.setText(item.timeOut);
        // Zero hours must arrive as exactly "0.00" to show as a dash; other spellings such as "0"
        // are shown unchanged, and a null workHours throws here.
        if (item.workHours.equals("0.00")) {
            holder.tvWorkHours.setText("-");
        } else {
            holder.tvWorkHours.setText(item.workHours);
        }
        // Appending "" turns a null statusName into the text "null" instead of passing null to
        // setText.
        holder.earlyHours.setText(item.statusName + "");
        // Even positions get itemBgColor; odd positions have it cleared, as a reused row may
        // carry it.
        if (position % 2 == 0) {
            holder.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.itemBgColor));
        } else {
            holder.root.setBackground(null);
        }
        // A new listener is attached on every bind, so a recycled row reports the entry and
        // position from its latest bind. itemSelectedListener is read at tap time, so it can be
        // set after the rows are built.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        protected View root;
        @BindView(R.id.tvWeekValue)
        protected TextView day;
        @BindView(R.id.tvDateValue)
        protected TextView date;
        @BindView(R.id.tvInValue)
        protected TextView tvInTime;
        @BindView(R.id.tvOutValue)
        protected TextView tvOutTime;
        @BindView(R.id.tvEarlyHoursValue)
        protected TextView earlyHours;
        @BindView(R.id.tvLateHoursValue)
        protected TextView lateHours;
        @BindView(R.id.tvWorkHours)
        protected TextView tvWorkHours;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder; binding a recycled holder only sets text,
            // background and listener.
            ButterKnife.bind(this, itemView);
        }
    }
}
