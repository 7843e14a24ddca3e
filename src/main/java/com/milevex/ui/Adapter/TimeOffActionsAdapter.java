/*
 * Shows a list of TimeOffAction entries, each row an icon and a name. When a row is tapped, the
 * listener from RecyclerBaseAdapter gets the item and its position. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. The ViewHolder gets its views through
 * ButterKnife.
 */
package com.milevex.ui.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.TimeOffAction;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class TimeOffActionsAdapter extends RecyclerBaseAdapter<TimeOffAction,TimeOffActionsAdapter.ViewHolder>{

    /**
     * mContext and mDataList are inherited fields. The list is stored as passed, not copied, so
     * later changes to it show only after a RecyclerView notify call.
     */
    public TimeOffActionsAdapter(Context mContext, ArrayList<TimeOffAction> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_off_actions_item,parent,false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is final so the click listener can capture it. The listener reports the index
        // the row had when it was bound.
        final TimeOffAction action = mDataList.get(position);
        holder.imvTimeOffActionIcon.setImageResource(action.getActionIcon());
        holder.tvTimeOffActionName.setText(action.getAction());
        // A new listener is set on every bind, so a reused row reports its current item rather
        // than the one it showed before.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, taps do nothing.
                if(itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(action,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvTimeOffActionIcon)
        protected ImageView imvTimeOffActionIcon;
        @BindView(R.id.tvTimeOffActionName)
        protected TextView tvTimeOffActionName;
        @BindView(R.id.rootView)
        protected View rootView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the row at construction, so they are set
            // before the first onBindViewHolder.
            ButterKnife.bind(this,itemView);
        }
    }
}
