/*
 * Shows a list of alerts, each as a row with a person's image, name and alert text, with alternate
 * rows shaded. The constructor puts the context and list into inherited fields that every method
 * here reads. onCreateViewHolder inflates a row and wraps it in a ViewHolder. onBindViewHolder
 * fills that row for one index, and getItemCount reports the list's size. A click handler is
 * attached once per holder and passes the clicked item and its position to the base class's
 * listener.
 */
package com.milevex.ui.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.Alert;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class AlertsAdapter extends RecyclerBaseAdapter<Alert, AlertsAdapter.ViewHolder> {


    /**
     * The list is stored by reference and is not copied, so the caller and the adapter share the
     * same list.
     */
    public AlertsAdapter(Context context, List<Alert> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        protected View rootView;
        @BindView(R.id.imvAlert)
        protected ImageView imvAlert;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvMessage)
        protected TextView tvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler is set once when the holder is created, not on each bind, so a recycled
            // holder keeps this one listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemSelectedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read when the row is clicked, not when it is bound, so a
                        // row that has moved since binding reports the item it shows now; a row
                        // being removed has none and reports nothing.
                        itemSelectedListener.onItemSelected(mDataList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }


    }


    @Override
    public AlertsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_item, parent, false);
        return new AlertsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AlertsAdapter.ViewHolder holder, int position) {
        Alert alert = mDataList.get(position);
        // getPersonImage supplies a resource id, which the row's image view loads directly.
        holder.imvAlert.setImageResource(alert.getPersonImage());
        holder.tvTitle.setText(alert.getPersonName());
        holder.tvMessage.setText(alert.getAlert());
        // Even positions get the itemBgColor background and odd ones are set transparent. The else
        // branch matters because a recycled row can keep the colour of its earlier position, for
        // example a row shown at index 2 and reused at index 3.
        if (position % 2 == 0) {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.itemBgColor));
        } else {
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
