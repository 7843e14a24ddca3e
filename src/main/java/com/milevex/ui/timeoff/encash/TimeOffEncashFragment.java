/*
 * Drives the leave-encashment list screen. onViewCreated builds the title bar, the create button
 * and an EncashAdapter over the shared encashments list. onResume asks NetworkController for the
 * list, and the answer returns as a ListDataEvent that replaces the list's contents. Row actions
 * come back through OnActionSelectionListener. Delete stores the row's position in
 * deletedItemIndex before sending the request, and the SimpleEvent result uses that index. Each
 * network call opens a progress dialog, which the matching event handler dismisses.
 */
package com.milevex.ui.timeoff.encash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.encashdoms.EncashListDataItem;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;
import teldavio.khakhrani.miscellaneous.dialogs.AlertOptionDialog;
import teldavio.khakhrani.miscellaneous.util.DialogUtils;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the employee's leave-encashment requests, reloading them on every resume. View, edit and
 * create open LeaveEncashCreateActivity with its flat "type" (1 view, 2 edit, 4 create), "id" and
 * "request_code" extras; delete asks first, and its row goes once the server confirms.
 */
public class TimeOffEncashFragment extends AppBaseFragment {

    /**
     * Final and shared with the adapter, so it is cleared and refilled in place; the adapter sees
     * new rows after notifyDataSetChanged.
     */
    private final List<EncashListDataItem> encashments = new ArrayList<>();
    private EncashAdapter adapter;
    /**
     * Position of the row awaiting deletion, removed when the delete result arrives.
     */
    private int deletedItemIndex = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_off_view_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The layout's from-date and to-date labels are relabelled below to serve as the unit and
        // method column headings.
        iBtnBack.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tvMainTextInTitleBar)).setText(R.string.leave_encashment);
        ((TextView) view.findViewById(R.id.tvLabelFromDate)).setText(R.string.timeoff_unit);
        ((TextView) view.findViewById(R.id.tvLabelToDate)).setText(R.string.timeoff_method);
        view.findViewById(R.id.imvPersonImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchProfileActivity();
            }
        });
        View btnCreate = view.findViewById(R.id.btnCreate);
        btnCreate.setVisibility(View.VISIBLE);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create passes no item, so openEncashment puts only the type extra.
                openEncashment(ActionConstants.ACTION_CREATE, null);
            }
        });

        adapter = new EncashAdapter(encashments, new OnActionSelectionListener() {
            @Override
            public void onActionSelected(int action, final int position) {
                // View and edit both open the detail screen with the tapped row's item; only
                // delete goes through the confirmation.
                if (action != ActionConstants.ACTION_DELETE) {
                    openEncashment(action, encashments.get(position));
                    return;
                }
                DialogUtils.showChoiceDialog((AppCompatActivity) getActivity(), 1, "", getString(R.string.are_you_sure_to_delete),
                        getString(R.string.yes), getString(R.string.cancel), new AlertOptionDialog.DialogActionSelectedListener() {
                            @Override
                            public void onSelectedPositive() {
                                // The index is recorded before the request so the SimpleEvent
                                // handler knows which row to drop; the row's iD is sent as a
                                // string.
                                deletedItemIndex = position;
                                deleteEncashment(String.valueOf(encashments.get(position).iD));
                            }

                            // Cancel leaves the list and deletedItemIndex untouched.
                            @Override
                            public void onSelectedNegative() {
                            }
                        });
            }
        });
        RecyclerView rvTimeOffEncash = view.findViewById(R.id.rvTimeOffEncash);
        rvTimeOffEncash.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTimeOffEncash.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here shows what the create or edit screen just saved.
        requestEncashments();
    }

    /**
     * For an edit, the intent carries TYPE set to ACTION_EDIT plus the row's ID and REQUEST_CODE.
     * It is started with startActivity, not for a result, so the list refreshes through onResume
     * on return.
     */
    private void openEncashment(int type, EncashListDataItem item) {
        Intent intent = new Intent(getActivity(), LeaveEncashCreateActivity.class);
        intent.putExtra(AppBundleConstants.TYPE, type);
        if (item != null) {
            intent.putExtra(AppBundleConstants.ID, item.iD);
            intent.putExtra(AppBundleConstants.REQUEST_CODE, item.requestCode);
        }
        startActivity(intent);
    }

    private void requestEncashments() {
        // Offline, no request is made and no progress dialog opens; the list keeps its current
        // rows and an alert with id -1 is shown.
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            // The company and employee codes come from the session's security header as it is at
            // request time.
            UserSecurityHeader header = AppSession.getInstance().getUserSecurityHeader();
            NetworkController.getInstance().getLeaveEncashments(header.mCompanyCode, header.mEmployeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void deleteEncashment(String id) {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().deleteLeaveEncash(id);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * Events arrive only while the fragment is started, since BaseFragment registers in onStart
     * and unregisters in onStop.
     */
    @Subscribe
    public void onEvent(ListDataEvent event) {
        // Other list results can arrive on the same bus, so only the encashment list id is
        // handled.
        if (event.getEventId() == EventsIds.GET_LEAVE_ENCASHMENTS) {
            dismissProgress();
            // The list is cleared before the status check, so a failed load shows an empty list
            // with the server's message. On success with three items, the list holds exactly those
            // three.
            encashments.clear();
            if (event.getStatus())
                encashments.addAll(event.listData);
            else
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(SimpleEvent event) {
        if (event.getEventId() == EventsIds.DELETE_LEAVE_ENCASHMENT) {
            dismissProgress();
            // Example: deleting position 2 of 5 rows sets the index to 2. On success that row is
            // removed, leaving 4, and the index returns to -1. A success with no recorded index
            // only closes the progress dialog.
            if (event.getStatus() && deletedItemIndex != -1) {
                encashments.remove(deletedItemIndex);
                deletedItemIndex = -1;
                adapter.notifyDataSetChanged();
                showAlert(-1, "Record deleted successfully", getString(R.string.ok));
            } else if (!event.getStatus()) {
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }
        }
    }

    /**
     * Encashment rows in item_leave_list: a tap views the request, and the swiped-open panel
     * offers view (1), edit (2) and delete (3).
     */
    private static class EncashAdapter extends RecyclerBaseAdapter<EncashListDataItem, EncashAdapter.ViewHolder> {

        /**
         * Receives the action constant and the tapped row's adapter position.
         */
        private final OnActionSelectionListener listener;

        EncashAdapter(List<EncashListDataItem> dataList, OnActionSelectionListener listener) {
            this.mDataList = dataList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            EncashListDataItem item = mDataList.get(position);
            // Holders are recycled, so each bind closes the swipe panel without animation;
            // otherwise a panel left open would show on another item.
            holder.swipeLayout.close(false);
            holder.tvEncashId.setText(item.requestCode);
            holder.tvEncashType.setText(item.leaveTypeTitle);
            // The unit is converted to text so a number never reaches setText, where an int would
            // be read as a string resource id.
            holder.tvEncashUnit.setText(String.valueOf(item.encashmentUnit));
            holder.tvEncashMethod.setText(item.paymentTypeName);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            final SwipeRevealLayout swipeLayout;
            final TextView tvEncashId;
            final TextView tvEncashType;
            final TextView tvEncashUnit;
            final TextView tvEncashMethod;

            ViewHolder(View view) {
                super(view);
                swipeLayout = view.findViewById(R.id.swipeLayout);
                tvEncashId = view.findViewById(R.id.tvEncashId);
                tvEncashType = view.findViewById(R.id.tvEncashType);
                tvEncashUnit = view.findViewById(R.id.tvEncashUnit);
                tvEncashMethod = view.findViewById(R.id.tvEncashMethod);
                // Tapping the row body and the view button both report ACTION_VIEW.
                view.findViewById(R.id.viewMain).setOnClickListener(action(ActionConstants.ACTION_VIEW));
                view.findViewById(R.id.iBtnView).setOnClickListener(action(ActionConstants.ACTION_VIEW));
                view.findViewById(R.id.iBtnEdit).setOnClickListener(action(ActionConstants.ACTION_EDIT));
                view.findViewById(R.id.iBtnDelete).setOnClickListener(action(ActionConstants.ACTION_DELETE));
            }

            /**
             * Builds the shared click handler: it closes the panel, then reports the action with
             * the position read at click time.
             */
            View.OnClickListener action(final int action) {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeLayout.close(false);
                        listener.onActionSelected(action, getAdapterPosition());
                    }
                };
            }
        }
    }
}
