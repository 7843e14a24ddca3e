/*
 * Lists the signed-in employee's leave applications and opens one for viewing or editing. When the
 * view is created, it binds the views, builds the adapter over mData and asks NetworkController
 * for the list. The answer comes back as a ListDataEvent, which refills mData, sorts it by highest
 * application code first and refreshes the adapter. Choosing a row action starts
 * TimeOffActionsActivity for a result and stores the row in selectedPosition. A RESULT_OK reply
 * then patches that row's dates and type title in place.
 */
package com.milevex.ui.timeoff.leave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.models.leavedoms.LeaveApplication;
import com.milevex.data.models.leavedoms.LeaveApplicationTimeOff;
import com.milevex.data.models.leavedoms.LeaveResponseItem;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;
import com.milevex.ui.timeoff.TimeOffActionsActivity;
import com.milevex.ui.timeoff.leave.adapters.LeavesListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.Utils;

import org.greenrobot.eventbus.Subscribe;

public class LeavesListFragment extends AppBaseFragment {

    @BindView(R.id.tvMainTextInTitleBar) protected TextView tvMainText;
    @BindView(R.id.rvTimeOffEncash)  protected RecyclerView rvTimeOffEncash;
    @BindView(R.id.tvStatusLabel) protected TextView tvStatusLabel;
    @BindView(R.id.tvLabelToDate) protected TextView tvLabelToDate;

    /**
     * Built once in initAdapter over mData, and that same list object is later refilled in place
     * rather than replaced.
     */
    private LeavesListAdapter adapter;
    private List<LeaveResponseItem> mData;

    /**
     * The row waiting on a result from TimeOffActionsActivity; -1 means none, and it goes back to
     * -1 once a result is applied.
     */
    private int selectedPosition = -1;
    /**
     * Request code that ties onActivityResult back to the launch made in the row action listener.
     */
    private static final int LEAVE_UPDATE = 100;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_off_view_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View fragmentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        // Binding must happen before the bound views below are used; the unbinder is kept in
        // mUnbinder.
        mUnbinder = ButterKnife.bind(this, fragmentView);
        tvMainText.setText(R.string.leave_application);
        iBtnBack.setVisibility(View.VISIBLE);
        tvStatusLabel.setVisibility(View.VISIBLE);
        tvLabelToDate.setText(getString(R.string.days));
        // The adapter and mData must exist before the request is sent, since onEvent writes to
        // both.
        initAdapter();
        // Both codes come from the current user's security header in the session.
        requestLeavesList(AppSession.getInstance().getUserSecurityHeader().mCompanyCode, AppSession.getInstance().getUserSecurityHeader().mEmployeeCode);
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        adapter = new LeavesListAdapter(getContext(), mData, new OnActionSelectionListener() {
            @Override
            public void onActionSelected(int actionType, int position) {
                Bundle bundle = new Bundle();
                LeaveResponseItem item = mData.get(position);
                // ACTION_VIEW opens the screen in VIEW_MODE; every other action type opens it in
                // EDIT_MODE.
                bundle.putInt(AppBundleConstants.SCREEN_MODE, actionType == ActionConstants.ACTION_VIEW ? AppBundleConstants.VIEW_MODE : AppBundleConstants.EDIT_MODE);
                bundle.putString(AppBundleConstants.APPLICATION_CODE, item.applicationCode);
                bundle.putInt(AppBundleConstants.FRAGMENT_KEY, AppBundleConstants.FRAGMENT_APPLY_LEAVE);
                launchActivityForResult(TimeOffActionsActivity.class, bundle, LEAVE_UPDATE);
                // Read back in onActivityResult to find which row the returned application belongs
                // to.
                selectedPosition = position;
            }
        });
        rvTimeOffEncash.setAdapter(adapter);
        rvTimeOffEncash.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object item, int position) {}
        });
    }

    @OnClick(R.id.imvPersonImage)
    public void onPersonImageClick() {
        launchProfileActivity();
    }

    private void requestLeavesList(String cCode, String eCode) {
        // Without a connection only a toast is shown: no progress dialog and no request, so the
        // list stays empty.
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            // The result comes later as a ListDataEvent handled by onEvent, which also dismisses
            // the dialog.
            NetworkController.getInstance().getLeaveList(cCode, eCode);
        } else
            showToast(R.string.no_internet);
    }

    @Subscribe
    public void onEvent(ListDataEvent event) {
        // Other ListDataEvents are ignored, so this fragment reacts only to the leave list.
        if (event.getEventId() == EventsIds.LEAVE_LIST) {
            // The dialog is closed whether the request succeeded or failed.
            dismissProgress();
            if (event.getStatus()) {
                // Clearing and then adding keeps the same list object, so the adapter shows the
                // new rows after the notify.
                mData.clear();
                mData.addAll(event.listData);
                sortList();
                adapter.notifyDataSetChanged();
            } else
                showAlert(-1, getString(R.string.some_thing_went_wrong), getString(R.string.ok));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LEAVE_UPDATE:
                if (resultCode == Activity.RESULT_OK) {
                    // A result that arrives with no stored row is dropped.
                    if(selectedPosition == -1) return;
                    LeaveApplication application = data.getParcelableExtra(AppBundleConstants.LEAVE_APPLICATION);
                    LeaveResponseItem item = mData.get(selectedPosition);
                    // Every time-off entry in the row takes the dates of the first entry returned.
                    // A row with several entries therefore ends up with one date range. They were
                    // sent as MM/dd/yyyy; the row reads the server's form.
                    for (LeaveApplicationTimeOff off : item.timeoffDetail) {
                        off.leaveFrom = Utils.convertDateFormat(application.leaveApplicationTimeOffList.get(0).leaveFrom, AppConstants.APP_DATE_FORMAT, AppConstants.SERVER_DATE_FORMAT);
                        off.leaveTo = Utils.convertDateFormat(application.leaveApplicationTimeOffList.get(0).leaveTo, AppConstants.APP_DATE_FORMAT, AppConstants.SERVER_DATE_FORMAT);
                    }
                    // The row's type title is taken from the "leave_type" extra of the reply.
                    item.typeTitle = data.getStringExtra("leave_type");
                    mData.set(selectedPosition, item);
                    adapter.notifyItemChanged(selectedPosition);
                    // Clearing the position keeps a later result from patching this row again.
                    selectedPosition = -1;
                }
                break;
        }
    }

    /** Sort list on the basis of recent item should be on top  **/
    private void sortList() {
        // Orders rows by applicationCode read as an integer, largest first; for example "12", "7"
        // and "abc" end up as 12, 7, then "abc", which is read as 0.
        Collections.sort(mData, new Comparator<LeaveResponseItem>() {
            @Override
            public int compare(LeaveResponseItem s1, LeaveResponseItem s2) {
                int id1 = 0, id2 = 0;
                // A code that fails to parse counts as 0, each code on its own.
                try {
                    id2 = Integer.parseInt(s2.applicationCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    id1 = Integer.parseInt(s1.applicationCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Equal codes compare as 0, and Collections.sort is stable, so such rows keep the
                // order they were received in.
                if (id1 == id2) return 0;
                return id1 > id2 ? -1 : 1;
            }
        });
    }
}
