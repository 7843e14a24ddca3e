/*
 * Lists leave applications in a RecyclerView, each row inside a SwipeRevealLayout that slides open
 * to reveal edit and view buttons. onBindViewHolder fills a row from its LeaveResponseItem. It
 * reports view and edit clicks to the OnActionSelectionListener with an action constant and the
 * row's position. The field lastSwipeRevealOpenItem is shared by every bind and swipe callback and
 * keeps at most one row open: opening a row records its position and rebinds the previously open
 * one, which bind then closes.
 */
package com.milevex.ui.timeoff.leave.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.models.leavedoms.LeaveResponseItem;
import com.milevex.local.AppUtils;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;
import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewSubItemSelectedListener;
import teldavio.khakhrani.miscellaneous.util.Utils;

public class LeavesListAdapter extends RecyclerBaseAdapter<LeaveResponseItem, LeavesListAdapter.ViewHolder> {

    /**
     * Position of the row whose swipe layout is open, or -1 when none is.
     */
    private int lastSwipeRevealOpenItem = -1;
    private RecyclerViewSubItemSelectedListener subItemSelectedListener;
    private OnActionSelectionListener mOnActionSelectionListener;
    /**
     * Status id that marks a draft leave, the only status whose edit button is shown.
     */
    private final static int STATUS_DRAFT = 4;
    private final static int STATUS_APPROVE = 2;
    private final static int STATUS_REJECTED = 3;

    public LeavesListAdapter(Context mContext, List<LeaveResponseItem> mDataList,
                             OnActionSelectionListener mOnActionSelectionListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mOnActionSelectionListener = mOnActionSelectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mDataList.isEmpty())
            return;
        // A recycled holder may carry another row's open state. So every row other than the
        // recorded one is closed without animation, and the recorded row is reopened.
        if (position != lastSwipeRevealOpenItem) {
            holder.swipeLayout.close(false);
        } else if (lastSwipeRevealOpenItem != -1) {
            holder.swipeLayout.open(false);
        }
        LeaveResponseItem item = mDataList.get(position);

        holder.tvEncashId.setText(item.applicationCode);
        holder.tvEncashType.setText(item.typeTitle);

        String dateFrom = "";
        // Only the first timeoffDetail entry supplies the dates. With no entries, both dates stay
        // empty strings.
        if (!item.timeoffDetail.isEmpty())
            dateFrom = Utils.convertDateFormat(item.timeoffDetail.get(0).leaveFrom, "yyyy-MM-dd'T'", "dd MMM,yyyy");
        holder.tvEncashUnit.setText(dateFrom);

        int leaveDays;
        String dateTo = "";
        if (!item.timeoffDetail.isEmpty())
            dateTo = Utils.convertDateFormat(item.timeoffDetail.get(0).leaveTo, "yyyy-MM-dd'T'", "dd MMM,yyyy");
        // The day count is computed from the two reformatted display strings, so both must match
        // the dd MMM,yyyy pattern passed here.
        leaveDays = AppUtils.daysLeaveCount(dateFrom, dateTo, "dd MMM,yyyy");
        holder.tvEncashMethod.setText(String.valueOf(leaveDays));
        holder.imvViewIcon.setImageResource(R.drawable.view_icon_s);
        // Only draft leaves can be edited
        if (item.statusId != STATUS_DRAFT) {
            holder.iBtnEdit.setVisibility(View.GONE);
        } else {
            holder.iBtnEdit.setVisibility(View.VISIBLE);
        }
        // A missing status name shows as empty text rather than passing null to setText.
        String statusName = item.statusName == null ? "" : item.statusName;
        holder.tvStatus.setText(statusName);
        // Click listeners are set anew on each bind, replacing whatever a recycled holder had.
        // Each listener captures the position of that bind.
        holder.viewDataRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_VIEW, position);
            }
        });
        holder.iBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_EDIT, position);
                // After an edit or view click, the row is closed and the record cleared, so a
                // later rebind does not reopen it.
                holder.swipeLayout.close(false);
                lastSwipeRevealOpenItem = -1;
            }
        });
        holder.iBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_VIEW, position);
                holder.swipeLayout.close(false);
                lastSwipeRevealOpenItem = -1;
            }
        });

        // The swipe listener is also replaced on each bind, so its callbacks refer to the position
        // bound last.
        holder.swipeLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                super.onClosed(view);
                // A row the user closed is no longer the one to reopen on rebind.
                if (lastSwipeRevealOpenItem == position)
                    lastSwipeRevealOpenItem = -1;
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                super.onOpened(view);
                // Rebind the previously opened row so that it closes
                int tempLastSwipeRevealOpenItem = lastSwipeRevealOpenItem;
                // Example: row 2 is open and the user opens row 5. The field becomes 5 and row 2
                // is rebound; since 2 differs from 5, bind closes it.
                lastSwipeRevealOpenItem = position;
                if (tempLastSwipeRevealOpenItem != -1) {
                    notifyItemChanged(tempLastSwipeRevealOpenItem);
                }
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
                super.onSlide(view, slideOffset);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setSubItemSelectedListener(RecyclerViewSubItemSelectedListener subItemSelectedListener) {
        this.subItemSelectedListener = subItemSelectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEncashId)
        protected TextView tvEncashId;

        @BindView(R.id.tvEncashType)
        protected TextView tvEncashType;

        @BindView(R.id.tvEncashUnit)
        protected TextView tvEncashUnit;

        @BindView(R.id.tvEncashMethod)
        protected TextView tvEncashMethod;

        @BindView(R.id.imvEditIcon)
        protected ImageView imvEditIcon;

        @BindView(R.id.imvViewIcon)
        protected ImageView imvViewIcon;

        @BindView(R.id.tvStatus)
        protected TextView tvStatus;

        @BindView(R.id.root)
        protected View root;

        @BindView(R.id.viewMain)
        protected View viewDataRow;

        @BindView(R.id.iBtnEdit)
        protected ImageButton iBtnEdit;

        @BindView(R.id.iBtnView)
        protected ImageButton iBtnView;

        @BindView(R.id.iBtnDelete)
        protected ImageButton iBtnDelete;

        @BindView(R.id.swipeLayout)
        protected SwipeRevealLayout swipeLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every row shows its status text and hides the delete button, whatever the layout's
            // defaults are.
            tvStatus.setVisibility(View.VISIBLE);
            iBtnDelete.setVisibility(View.GONE);
        }
    }
}
