/*
 * Lists dashboard entries, each as a row with a title, an icon and a tinted icon background, and
 * passes taps to the base class's item listener. The constructor stores the context and the list
 * in inherited fields. onCreateViewHolder inflates a row, and onBindViewHolder fills it for one
 * index and sets its click handler. getItemCount reports the list size, so an empty list shows no
 * rows.
 */
package com.milevex.ui.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.DashBoardItem;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class DashBoardItemsAdapter extends RecyclerBaseAdapter<DashBoardItem, DashBoardItemsAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so later edits to it are seen by getItemCount and
     * onBindViewHolder.
     */
    public DashBoardItemsAdapter(Context context, ArrayList<DashBoardItem> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        protected View root;
        @BindView(R.id.imvIcon)
        protected ImageView imvIcon;
        @BindView(R.id.iconContainer)
        protected ImageView iconContainer;
        @BindView(R.id.tvItem)
        protected TextView tvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }


    @Override
    public DashBoardItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_rv_item, parent, false);
        return new DashBoardItemsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DashBoardItemsAdapter.ViewHolder holder, int position) {
        DashBoardItem dashBoardItem = mDataList.get(position);
        holder.tvItem.setText(dashBoardItem.title);
        // dashBoardItem.icon is used as a drawable resource id.
        holder.imvIcon.setImageResource(dashBoardItem.icon);
        // The colorSecondary state list is resolved and applied on every bind, whatever the item,
        // so all rows get the same tint on their icon background.
        ColorStateList tint = AppCompatResources.getColorStateList(mContext, R.color.colorSecondary);
        ImageViewCompat.setImageTintList(holder.iconContainer, tint);
        // A new lambda is made on each bind. It captures this item and the position passed to this
        // bind, and a tap reports those values until the row is bound again.
        holder.root.setOnClickListener(view -> {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(dashBoardItem, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
