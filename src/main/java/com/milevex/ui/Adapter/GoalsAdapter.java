/*
 * Lists learning topics, each as a row with a topic name, a day label and a progress image, and
 * passes taps to the base class's listener. The constructor keeps the context and list in
 * inherited fields. onCreateViewHolder inflates a goal row, onBindViewHolder fills it for one
 * index and sets its click handler, and getItemCount returns the list size.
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
import com.milevex.data.models.Dummy_Data_Models.LearningTopic;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class GoalsAdapter extends RecyclerBaseAdapter<LearningTopic, GoalsAdapter.ViewHolder> {
    public GoalsAdapter(Context context, ArrayList<LearningTopic> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        protected View root;
        @BindView(R.id.imvProgress)
        protected ImageView imvProgress;
        @BindView(R.id.tvLearingTopic)
        protected TextView tvLearningTopic;
        @BindView(R.id.tvLearningDay)
        protected TextView tvLearningDay;
        @BindView(R.id.imvClock)
        protected ImageView imvClock;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    @Override
    public GoalsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_item, parent, false);
        return new GoalsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GoalsAdapter.ViewHolder holder, int position) {
        LearningTopic learningTopic = mDataList.get(position);
        holder.tvLearningTopic.setText(learningTopic.getTopic());
        holder.tvLearningDay.setText(learningTopic.getDay());
        // getProgress returns a resource id, so progress is shown as an image chosen per item
        // rather than as a number.
        holder.imvProgress.setImageResource(learningTopic.getProgress());
        // A new listener is created on each bind. It holds this bind's learningTopic and position,
        // so a recycled row reports its newest item once it has been rebound.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(learningTopic, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
