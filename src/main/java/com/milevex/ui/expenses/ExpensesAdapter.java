/*
 * Binds expense records to swipeable list rows and sends view, edit and delete taps to a listener
 * as an action code plus the row position. lastSwipeRevealOpenItem is the one piece of state
 * shared across binds. The swipe callbacks update it, and each bind reads it to decide whether a
 * recycled row is drawn open or closed. At most one row is kept open: opening a row asks the
 * adapter to rebind the previously open one, which closes it.
 */
package com.milevex.ui.expenses;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.models.expensesdoms.ExpenseListObj;

import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;
import teldavio.khakhrani.miscellaneous.util.Utils;

public class ExpensesAdapter extends RecyclerBaseAdapter<ExpenseListObj, ExpensesAdapter.ViewHolder>
{
    /**
     * Position of the row whose swipe layout is open, or -1 when none is. It lets a recycled
     * holder be restored to the right open or closed state.
     */
    private int lastSwipeRevealOpenItem = -1;
    private OnActionSelectionListener mOnActionSelectionListener;

    /**
     * mContext and mDataList are inherited fields. The list is kept by reference, so the caller's
     * later changes show after a notify call.
     */
    public ExpensesAdapter(Context mContext,
                           List<ExpenseListObj> mDataList,
                           OnActionSelectionListener mOnActionSelectionListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mOnActionSelectionListener = mOnActionSelectionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expense_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        if (mDataList.isEmpty()){
            return;
        }

        // Holders are reused, so a holder may arrive still open from another row. It is closed
        // without animation unless this is the tracked row. Example: open row 3 and scroll; its
        // holder reused for row 10 closes, and rebinding row 3 opens it again.
        if (position != lastSwipeRevealOpenItem){
            holder.swipeRevealLayout.close(false);
        }else{
            if (lastSwipeRevealOpenItem != -1){
                holder.swipeRevealLayout.open(false);
            }
        }

        ExpenseListObj expense =  mDataList.get(position);
        // Concatenating with "" turns each value into a String for setText.
        holder.tvExpenseRequestCode.setText(expense.requestCode+"");
        holder.tvExpenseEmployeeName.setText(expense.employeeName+"");
        // The request date arrives in the server format and is shown in the app format.
        holder.tvExpenseRequestDate.setText(Utils.convertDateFormat(expense.requestDate,
                AppConstants.SERVER_DATE_FORMAT,AppConstants.APP_DATE_FORMAT));
        holder.tvExpenseStatus.setText(expense.statusName+"");

        // Edit and delete are shown only when approvalStatusID is 1; rows with any other value
        // keep only the view button.
        if (expense.approvalStatusID == 1){
            holder.iBtnEdit.setVisibility(View.VISIBLE);
            holder.iBtnDelete.setVisibility(View.VISIBLE);
        }else {
            holder.iBtnEdit.setVisibility(View.GONE);
            holder.iBtnDelete.setVisibility(View.GONE);
        }

        // Every listener here captures the position given at bind time, so the list must be
        // re-notified after it changes for taps to report current positions.
        holder.viewDataRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_VIEW,position);
            }
        });

        holder.iBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_VIEW,position);
                // Closing the row and clearing the tracker means a later rebind of this row will
                // not reopen it.
                holder.swipeRevealLayout.close(false);
                lastSwipeRevealOpenItem = -1;
            }
        });

        holder.iBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_EDIT,position);
                holder.swipeRevealLayout.close(false);
                lastSwipeRevealOpenItem = -1;
            }
        });

        holder.iBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnActionSelectionListener.onActionSelected(ActionConstants.ACTION_DELETE,position);
                holder.swipeRevealLayout.close(false);
                lastSwipeRevealOpenItem = -1;
            }
        });

        // The swipe listener is replaced on every bind so its callbacks refer to the position this
        // holder now shows.
        holder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener(){
            @Override
            public void onClosed(SwipeRevealLayout view) {
                super.onClosed(view);
                // A row closed by hand is no longer tracked, so a later rebind keeps it closed.
                if (lastSwipeRevealOpenItem == position)
                    lastSwipeRevealOpenItem = -1;
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                super.onOpened(view);
                // Only one row stays open: close the previously opened one
                int oldPosition = lastSwipeRevealOpenItem;
                lastSwipeRevealOpenItem = position;
                // Rebinding the old row makes it see a position different from the tracker, so it
                // closes. Example: row 2 is open and row 5 opens; the tracker becomes 5 and row 2
                // is rebound closed.
                if (oldPosition != -1){
                    notifyItemChanged(oldPosition);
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

    /**
     * Holds the views of one row, filled in by ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExpenseRequestCode)
        protected TextView tvExpenseRequestCode;

        @BindView(R.id.tvExpenseEmployeeName)
        protected TextView tvExpenseEmployeeName;

        @BindView(R.id.tvExpenseRequestDate)
        protected TextView tvExpenseRequestDate;

        @BindView(R.id.tvExpenseAmount)
        protected TextView tvExpenseAmount;

        @BindView(R.id.tvExpenseStatus)
        protected TextView tvExpenseStatus;

        @BindView(R.id.iBtnDelete)
        protected ImageButton iBtnDelete;

        @BindView(R.id.iBtnEdit)
        protected ImageButton iBtnEdit;

        @BindView(R.id.iBtnView)
        protected ImageButton iBtnView;

        @BindView(R.id.swipeLayout)
        protected SwipeRevealLayout swipeRevealLayout;

        @BindView(R.id.viewMain)
        protected View viewDataRow;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below, so it must run before any of them is used.
            ButterKnife.bind(this,itemView);

            // The amount view is hidden for every row, and onBindViewHolder never sets its text.
            tvExpenseAmount.setVisibility(View.GONE);

        }
    }
}
