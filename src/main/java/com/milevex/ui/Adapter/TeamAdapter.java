/*
 * Lists team members from UserInfo records, each as a row with a name, a job title and a round
 * profile photo, and passes taps to the base class's listener. The constructor stores the context
 * and list in inherited fields. onCreateViewHolder inflates a team row, and onBindViewHolder fills
 * it for one index, loading the photo with Glide. getItemCount returns the list size.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.models.UserInfo;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class TeamAdapter extends RecyclerBaseAdapter<UserInfo, TeamAdapter.ViewHolder> {


    /**
     * The list is kept by reference, so the caller's later edits to it are what the adapter counts
     * and binds.
     */
    public TeamAdapter(Context context, List<UserInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMemberName)
        protected TextView tvName;
        @BindView(R.id.tvMemberDesignation)
        protected TextView tvDesignation;
        @BindView(R.id.imvMemberImage)
        protected ImageView imvMemberImage;
        @BindView(R.id.rootView)
        protected View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    @Override
    public TeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item, parent, false);
        return new TeamAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TeamAdapter.ViewHolder holder, int position) {

        UserInfo userInfo = mDataList.get(position);
        holder.tvName.setText(userInfo.name);
        holder.tvDesignation.setText(userInfo.jobTitle);
        if (userInfo.picture != null) {
            Glide.with(mContext)
                    .load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + userInfo.picture)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_user))
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_user))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.imvMemberImage);
        } else {
            // A recycled row drops the previous member's photo and shows the placeholder.
            Glide.with(mContext).clear(holder.imvMemberImage);
            holder.imvMemberImage.setImageResource(R.drawable.ic_user);
        }
        // The listener is recreated on each bind and captures this bind's userInfo and position,
        // which it passes to itemSelectedListener when that listener is set.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(userInfo, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
