/*
 * Lists interview takers, each as a row with an image, a name, a description, an edit icon and a
 * status image. The constructor stores the context and list in inherited fields.
 * onCreateViewHolder inflates an interview row, onBindViewHolder fills every view of that row for
 * one index, and getItemCount returns the list size. Rows get no click handler here.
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
import com.milevex.data.models.Dummy_Data_Models.InterviewTaker;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class InterviewTakerAdapter extends RecyclerBaseAdapter<InterviewTaker, InterviewTakerAdapter.ViewHolder> {
    public InterviewTakerAdapter(Context context, ArrayList<InterviewTaker> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvInterviewTaker)
        protected ImageView takerImage;
        @BindView(R.id.tvInterviewTakerName)
        protected TextView tvName;
        @BindView(R.id.tvInterviewTakerDesc)
        protected TextView tvDesc;
        @BindView(R.id.imvEditIcon)
        protected ImageView editIcon;
        @BindView(R.id.imvInterViewTakerDecision)
        protected ImageView imvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    @Override
    public InterviewTakerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_item, parent, false);
        return new InterviewTakerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InterviewTakerAdapter.ViewHolder holder, int position) {
        InterviewTaker taker = mDataList.get(position);
        holder.takerImage.setImageResource(taker.getImage());
        holder.tvName.setText(taker.getName());
        holder.tvDesc.setText(taker.getDesc());
        // The edit icon is the same fixed drawable on every row, but it is still set on each bind.
        holder.editIcon.setImageResource(R.drawable.edit_icon);
        // getStatus supplies a resource id, so each row shows the status image of its own item.
        holder.imvStatus.setImageResource(taker.getStatus());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
