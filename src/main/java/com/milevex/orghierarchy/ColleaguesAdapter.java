/*
 * Fills RecyclerBaseAdapter's mContext and mDataList fields directly and keeps the list by
 * reference. Each bind sets the name and uses Glide to load a URL built from the session's profile
 * directory base plus the user's picture. The image is circle-cropped, with ic_user as both
 * placeholder and error image. Each bind also wires a click to the base class's
 * itemSelectedListener.
 */
package com.milevex.orghierarchy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.models.UserInfo;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

/**
 * Shows team members as colleague_item cards (photo and name) in the org hierarchy carousel. A
 * tap reports the member and its position.
 */
public class ColleaguesAdapter extends RecyclerBaseAdapter<UserInfo, ColleaguesAdapter.ViewHolder> {

    public ColleaguesAdapter(Context context, List<UserInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imvUser;
        protected TextView tvUserName;

        public ViewHolder(View itemView) {
            super(itemView);
            imvUser = itemView.findViewById(R.id.imvUser);
            tvUserName = itemView.findViewById(R.id.tvUserName);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the layout params apply, but not attached, because
        // RecyclerView attaches item views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.colleague_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserInfo userInfo = mDataList.get(position);
        holder.tvUserName.setText(userInfo.name);
        Glide.with(mContext)
                .load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + userInfo.picture)
                .apply(new RequestOptions().placeholder(R.drawable.ic_user))
                .apply(new RequestOptions().error(R.drawable.ic_user))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imvUser);
        // Views are recycled, so every bind replaces the listener and captures the userInfo of the
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is set, taps do nothing.
                if (itemSelectedListener != null) {
                    // The position is read at tap time rather than bind time, so it reflects any
                    // moves since binding. It can be RecyclerView.NO_POSITION (-1) during layout
                    // changes.
                    itemSelectedListener.onItemSelected(userInfo, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
