/*
 * Binds each ApprovalItem's employee, screen, document number, reformatted date and status name
 * into an item_approval_list row. A single ViewHolder click handler serves the view, approve and
 * reject buttons. It passes an action constant and the adapter position to the
 * OnActionSelectionListener, and the caller maps that position back to its own list.
 */
package com.milevex.ui.approval;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.models.approvaldoms.ApprovalItem;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;
import teldavio.khakhrani.miscellaneous.util.Utils;

/**
 * Rows of requests waiting for approval, each with view, approve and reject actions. Approve and
 * reject show only while the request is pending (status 1). The list is held by reference.
 */
public class ApprovalAdapter extends RecyclerBaseAdapter<ApprovalItem, ApprovalAdapter.ViewHolder> {

    /**
     * onClick calls this listener without a null check, so it must be non-null whenever rows can
     * be tapped.
     */
    private OnActionSelectionListener mOnActionSelectionListener;

    public ApprovalAdapter(Context context, List<ApprovalItem> dataList, OnActionSelectionListener listener) {
        mContext = context;
        mDataList = dataList;
        mOnActionSelectionListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApprovalItem item = mDataList.get(position);
        // Appending "" makes each value a String, so a numeric field is shown as text and a null
        // field shows as "null".
        holder.tvEmployeeName.setText(item.employeeName + "");
        holder.tvScreenName.setText(item.screenName + "");
        holder.tvDocumentNo.setText(item.documentNo + "");
        // The document date is converted from the server's date format to the app's display
        // format.
        holder.tvDocumentDate.setText(Utils.convertDateFormat(item.documentDate + "", AppConstants.SERVER_DATE_FORMAT, AppConstants.APP_DATE_FORMAT));
        holder.tvStatus.setText(item.statusName + "");
        // Visibility is set on every bind because rows are recycled. A row that once showed
        // buttons would keep them otherwise. GONE also removes the space the buttons take.
        int pending = item.statusID == 1 ? View.VISIBLE : View.GONE;
        holder.btnApprove.setVisibility(pending);
        holder.btnReject.setVisibility(pending);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvEmployeeName, tvScreenName, tvDocumentNo, tvDocumentDate, tvStatus;
        View btnApprove, btnReject;

        public ViewHolder(View itemView) {
            super(itemView);
            tvEmployeeName = itemView.findViewById(R.id.tvEmployeeName);
            tvScreenName = itemView.findViewById(R.id.tvScreenName);
            tvDocumentNo = itemView.findViewById(R.id.tvDocumentNo);
            tvDocumentDate = itemView.findViewById(R.id.tvDocumentDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            btnApprove = itemView.findViewById(R.id.btnApprove);
            btnReject = itemView.findViewById(R.id.btnReject);
            // The view button is not kept in a field; it only needs the shared click listener.
            itemView.findViewById(R.id.btnView).setOnClickListener(this);
            btnApprove.setOnClickListener(this);
            btnReject.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Any clicked view that is neither approve nor reject maps to ACTION_VIEW. The
            // position is read at tap time.
            mOnActionSelectionListener.onActionSelected(id == R.id.btnApprove ? ActionConstants.ACTION_APPROVE
                    : id == R.id.btnReject ? ActionConstants.ACTION_REJECT : ActionConstants.ACTION_VIEW, getAdapterPosition());
        }
    }
}
