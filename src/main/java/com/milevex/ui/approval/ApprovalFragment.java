/*
 * Shows a list of approval requests, lets the user filter them by screen, status, document number
 * and date range, and lets the user approve, reject or open each one. Requests go out through
 * NetworkController. Replies come back as ListDataEvent and SimpleEvent to the @Subscribe
 * handlers, which either refill the approvals list the adapter draws from or update a single row.
 * Each spinner list ends with a hint entry whose id is -1. selectedScreenPos and selectedStatusPos
 * hold the last real pick, or -1 for none. A copy of the last unfiltered list is kept so that
 * closing the filter panel can restore it without a new request.
 */
package com.milevex.ui.approval;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.models.approvaldoms.ApprovalItem;
import com.milevex.data.models.approvaldoms.ScreenFilter;
import com.milevex.data.models.approvaldoms.StatusFilter;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;
import teldavio.khakhrani.miscellaneous.dialogs.DatePickerDialogFragment;
import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

/**
 * Extends AppBaseFragment, which supplies mUnbinder, iBtnBack, showAlert, showProgressDialog,
 * dismissProgress and launchActivity used below.
 */
public class ApprovalFragment extends AppBaseFragment {
    /**
     * Backing list handed to the adapter. It is assigned only in onViewCreated and afterwards only
     * cleared and refilled, so the adapter keeps seeing the same instance.
     */
    private ArrayList<ApprovalItem> approvals;
    /**
     * Snapshot of the last list loaded while the filter panel was hidden. onSearchClick restores
     * from it when the panel closes.
     */
    private ArrayList<ApprovalItem> allCopyApprovals = new ArrayList<>();
    private ApprovalAdapter adapter;
    /**
     * Epoch millis of the picked from and to dates. A value of 0 means no date has been picked
     * yet, and it turns off the range check.
     */
    private long fromMillis = 0;
    private long toMillis = 0;
    /**
     * Options from the server, plus a trailing hint entry with id -1 that loadScreenSpinner or
     * loadStatusSpinner appends.
     */
    private List<ScreenFilter> screensList = new ArrayList<>();
    private List<StatusFilter> statusList = new ArrayList<>();
    /**
     * Index of the last real option chosen in each spinner, or -1 for none. For -1, onClickFetch
     * sends "0".
     */
    private int selectedScreenPos = -1, selectedStatusPos = -1;
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;
    @BindView(R.id.imvSearchIcon)
    protected ImageView imvSearchIcon;
    @BindView(R.id.rvApprovals)
    protected RecyclerView rvApprovals;
    @BindView(R.id.screensSpinner)
    protected Spinner screensSpinner;
    @BindView(R.id.statusSpinner)
    protected Spinner statusSpinner;
    @BindView(R.id.tvFromDate)
    protected TextView tvFromDate;
    @BindView(R.id.tvToDate)
    protected TextView tvToDate;
    @BindView(R.id.edtDocumentNo)
    protected EditText edtDocumentNo;
    @BindView(R.id.rLayoutFilter)
    protected RelativeLayout rLayoutFilter;

    /**
     * Status codes sent to the server for approve and reject, and written into the row once the
     * server confirms.
     */
    private final int status_approve = 2, status_reject = 3;
    /**
     * selected_action remembers which code was sent last and selectedItemPosition remembers which
     * row, so the APPROVE_REJECT reply can update that row.
     */
    private int selected_action = 1, selectedItemPosition = -1;
    private String companyCode;
    /**
     * Set when a detail screen is opened, so that onResume re-runs the current filter once on
     * return.
     */
    boolean refreshOnResume = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.approvals_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any use of the @BindView fields below.
        mUnbinder = ButterKnife.bind(this, view);
        imvSearchIcon.setVisibility(View.VISIBLE);
        imvSearchIcon.setImageResource(R.drawable.ic_filter);
        tvMainText.setText(R.string.approval);
        // Company code of the signed-in user, sent with every approve or reject call.
        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;

        approvals = new ArrayList<>();

        Context context = getContext();
        // Row button callback. The action picks between opening the detail, approving or rejecting
        // the item at position.
        adapter = new ApprovalAdapter(context, approvals, new OnActionSelectionListener() {
            @Override
            public void onActionSelected(int action, int position) {
                selectedItemPosition = position;
                ApprovalItem itemAtPosition = approvals.get(position);
                // documentNo holds the record identifiers as a comma-separated list
                String[] fields = itemAtPosition.documentNo.split(",");
                // String.split drops trailing empty parts, so "12,34,," gives size 2 and the last
                // two ids fall back to empty strings. "12,34,5" gives companyId 12, documentId 34,
                // notificationId 5 and an empty userApprovalId.
                int size = fields.length;
                String screenName = itemAtPosition.screenName;
                String companyId = size > 0 ? fields[0] : "";
                String documentId = size > 1 ? fields[1] : "";
                String notificationId = size > 2 ? fields[2] : "";
                String userApprovalId = size > 3 ? fields[3] : "";


                if (action == ActionConstants.ACTION_VIEW) {
                    // Marks the list for a refresh when this fragment resumes after the detail
                    // screen.
                    refreshOnResume = true;
                    Bundle args = new Bundle();
                    args.putParcelable(AppBundleConstants.DATA, approvals.get(position));
                    launchActivity(ApprovalDetailActivity.class, args);
                } else if (action == ActionConstants.ACTION_APPROVE) {
                    // The code is stored before the call so the reply handler knows which status
                    // to write into the row.
                    selected_action = status_approve;
                    approveRejectRequest(String.valueOf(selected_action), screenName,
                            companyCode, companyId, documentId, notificationId, userApprovalId);
                } else if (action == ActionConstants.ACTION_REJECT) {
                    selected_action = status_reject;
                    approveRejectRequest(String.valueOf(selected_action), screenName,
                            companyCode, companyId, documentId, notificationId, userApprovalId);
                }
            }
        });
        rvApprovals.setLayoutManager(new LinearLayoutManager(context));
        rvApprovals.setAdapter(adapter);
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object model, int position) {

            }
        });
        iBtnBack.setVisibility(View.VISIBLE);
        // Installs hint-only spinners at once, so both show a placeholder before the server lists
        // arrive.
        loadScreenSpinner(-1);
        loadStatusSpinner(-1);

        // Loads both sets of filter options, then the unfiltered list: screen and status "0" with
        // an empty document number and empty dates.
        requestScreenList(AppSession.getInstance().getUserSecurityHeader().userId);
        requestStatusList();
        requestApprovals("0", "", "0", "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches with whatever filter values are currently on screen, then clears the flag so
        // this happens only once.
        if (refreshOnResume) {
            onClickFetch();
            refreshOnResume = false;
        }
    }

    /**
     * Rebuilds the screen spinner over screensList and selects position, or the hint when position
     * is -1. The hint is appended only when the last entry is not already a hint, so repeated
     * calls from resetFilter keep exactly one. For example, [A, B] becomes [A, B, hint] and stays
     * that size.
     */
    private void loadScreenSpinner(int position) {
        selectedScreenPos = position;
        ScreenFilter item = new ScreenFilter();
        item.screenName = getString(R.string.select_screen);
        item.screenID = -1;
        if (screensList.size() > 0) {
            if (screensList.get(screensList.size() - 1).screenID != -1)
                screensList.add(item);
        } else
            screensList.add(item);

        SpinnerAdapter<ScreenFilter> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, screensList);
        screensSpinner.setAdapter(spinnerAdapter);
        if (selectedScreenPos == -1)
            screensSpinner.setSelection(screensList.size() - 1);//set hint as default
        else
            screensSpinner.setSelection(position);
        // Picking the trailing hint leaves selectedScreenPos unchanged, so only real options are
        // stored. The background reset runs for any pick.
        screensSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                screensSpinner.setBackgroundResource(R.drawable.spinner_background);
                if (position != screensList.size() - 1)
                    selectedScreenPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same scheme as loadScreenSpinner, applied to statusList and the status spinner.
     */
    private void loadStatusSpinner(int position) {
        selectedStatusPos = position;
        StatusFilter item = new StatusFilter();
        item.statusName = getString(R.string.select_status);
        item.statusID = -1;
        if (statusList.size() > 0) {
            if (statusList.get(statusList.size() - 1).statusID != -1)
                statusList.add(item);
        } else
            statusList.add(item);

        SpinnerAdapter<StatusFilter> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, statusList);
        statusSpinner.setAdapter(spinnerAdapter);
        if (selectedStatusPos == -1)
            statusSpinner.setSelection(statusList.size() - 1);//set hint as default
        else
            statusSpinner.setSelection(position);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                statusSpinner.setBackgroundResource(R.drawable.spinner_background);
                // Ignores the hint at the last index, just as the screen spinner does.
                if (position != statusList.size() - 1)
                    selectedStatusPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.imvPersonImage)
    public void onPersonImageClick() {
        launchProfileActivity();
    }

    /**
     * Toggles the filter panel. Closing it tints the icon white, clears every filter input and
     * shows the cached unfiltered list, requesting it again only when the cache is empty. Opening
     * it tints the icon with btnColor.
     */
    @OnClick(R.id.imvSearchIcon)
    public void onSearchClick() {
        if (rLayoutFilter.getVisibility() == View.VISIBLE) {
            rLayoutFilter.setVisibility(View.GONE);
            Drawable drawable = imvSearchIcon.getDrawable();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.white));
            resetFilter();
            if (allCopyApprovals.isEmpty())
                requestApprovals("0", "", "0", "", "");
            else {
                // Copies into the adapter's list instead of swapping references, so the adapter
                // keeps its instance.
                approvals.clear();
                approvals.addAll(allCopyApprovals);
                adapter.notifyDataSetChanged();
            }
        } else {
            rLayoutFilter.setVisibility(View.VISIBLE);
            Drawable drawable = imvSearchIcon.getDrawable();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.btnColor));
        }
    }

    @OnClick(R.id.btnFetch)
    public void onClickFetch() {
        // A to-date earlier than the from-date leaves an error on tvToDate, and the fetch is
        // skipped until that error is cleared.
        if (tvToDate.getError() != null) return;
        // An unpicked spinner sends "0", the same value the unfiltered request uses. Dates are
        // sent as their displayed text.
        String screenId = selectedScreenPos != -1 ? screensList.get(selectedScreenPos).screenID + "" : "0";
        String statusId = selectedStatusPos != -1 ? statusList.get(selectedStatusPos).statusID + "" : "0";
        requestApprovals(screenId, edtDocumentNo.getText().toString(), statusId, tvFromDate.getText().toString(), tvToDate.getText().toString());
    }

    /**
     * Stores the picked day both as text and as millis set to hour 0, minute 0, then checks it
     * against any picked to-date. For example, a from-date of 10 March with a to-date of 5 March
     * sets the error, while a from-date of 1 March clears it.
     */
    @OnClick(R.id.tvFromDate)
    public void onFromDateClick() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setOnDateSelected(new DatePickerDialogFragment.OnDateSelected() {
            @Override
            public void onAppDate(int year, int month, int dayOfMonth, String date) {
                tvFromDate.setText(date);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth, 0, 0);
                fromMillis = calendar.getTimeInMillis();
                // The error always goes on tvToDate, because onClickFetch checks only that field.
                if (toMillis != 0 && toMillis < fromMillis)
                    tvToDate.setError(getString(R.string.select_valid_to_date) + "");
                else
                    tvToDate.setError(null);
            }
        });

        datePicker.show(getFragmentManager(), null);
    }

    /**
     * Mirror of onFromDateClick for the end of the range.
     */
    @OnClick(R.id.tvToDate)
    public void onToDateClick() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setOnDateSelected(new DatePickerDialogFragment.OnDateSelected() {
            @Override
            public void onAppDate(int year, int month, int dayOfMonth, String date) {
                tvToDate.setText(date);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth, 0, 0);
                toMillis = calendar.getTimeInMillis();
                // A fromMillis of 0 means no from-date has been picked, so any to-date is
                // accepted.
                if (fromMillis != 0 && toMillis < fromMillis)
                    tvToDate.setError(getString(R.string.select_valid_to_date) + "");
                else
                    tvToDate.setError(null);
            }
        });

        datePicker.show(getFragmentManager(), null);
    }


    /**
     * Clears the date text and the document number, and returns both spinners to their hints.
     * fromMillis and toMillis are left as they were.
     */
    private void resetFilter() {
        tvToDate.setText("");
        tvFromDate.setText("");
        loadStatusSpinner(-1);
        loadScreenSpinner(-1);
        edtDocumentNo.setText("");
    }

    /**
     * Requests screen options for the given user id. When offline it does nothing, while the other
     * requests show an alert.
     */
    private void requestScreenList(long id) {
        if (NetworkConnection.isConnection(getContext()))
            NetworkController.getInstance().getFilterScreenList(id);
    }

    private void requestStatusList() {
        if (NetworkConnection.isConnection(getContext()))
            NetworkController.getInstance().getStatusList();
        else
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
    }

    /**
     * Shows a progress dialog, which the APPROVAL_LIST handler dismisses. When offline it shows
     * only an alert and sends no request.
     */
    private void requestApprovals(String mScreenID, String mRefNo, String mStatusID, String mSearchFromDate, String mSearchToDate) {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getApprovalList(mScreenID, mRefNo, mStatusID, mSearchFromDate, mSearchToDate);
        } else
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
    }

    /**
     * Parameters are positional. The four documentNo parts arrive as RecordID, RecordHeaderType,
     * NotificationSettingID and UserApprovalID, in that order, and action is the status code as a
     * string.
     */
    private void approveRejectRequest(String action, String MovementShortName, String UserCompanyCode, String RecordID,
                                      String RecordHeaderType, String NotificationSettingID, String UserApprovalID) {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().approveRejectApproval(action, MovementShortName, UserCompanyCode, RecordID, RecordHeaderType, NotificationSettingID, UserApprovalID);
        } else
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
    }

    /**
     * Dispatches list replies by event id. Each branch refills the matching list, or alerts with
     * the server message on failure.
     */
    @Subscribe
    public void onEvent(ListDataEvent event) {
        if (event.getEventId() == EventsIds.APPROVAL_LIST) {
            // Cleared before the status check, so a failed reply leaves the list empty rather than
            // showing old rows.
            approvals.clear();
            if (event.getStatus()) {
                List<ApprovalItem> approvalItems = sortList(event.listData);
                // Only results fetched while the panel is hidden become the unfiltered copy, so
                // filtered results never overwrite it.
                if (rLayoutFilter.getVisibility() == View.GONE) {
                    allCopyApprovals.clear();
                    allCopyApprovals.addAll(approvalItems);
                }
                approvals.addAll(approvalItems);
            } else
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            dismissProgress();
            adapter.notifyDataSetChanged();
        } else if (event.getEventId() == EventsIds.STATUS_LIST) {
            // Options are rebuilt even on failure, so the spinner still gets its hint entry and
            // the selection returns to the hint.
            statusList.clear();
            if (event.getStatus())
                statusList.addAll(event.listData);
            else
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            loadStatusSpinner(-1);
            dismissProgress();
        } else if (event.getEventId() == EventsIds.SCREEN_LIST) {
            screensList.clear();
            if (event.getStatus())
                screensList.addAll(event.listData);
            else
                showAlert(-1, event.getMessage(), getString(R.string.ok));

            loadScreenSpinner(-1);
        }
    }

    /**
     * Handles the approve or reject reply. On success the row at selectedItemPosition gets the
     * stored code and a matching label, and only that row is redrawn. On failure an alert shows
     * and the row is left as it was. The progress dialog closes in both cases.
     */
    @Subscribe
    public void onEvent(SimpleEvent event) {
        if (event.getEventId() != EventsIds.APPROVE_REJECT) return;
        if (event.getStatus()) {
            if (selected_action == status_approve) {
                approvals.get(selectedItemPosition).statusID = status_approve;
                approvals.get(selectedItemPosition).statusName = "Approved";
            } else {
                approvals.get(selectedItemPosition).statusID = status_reject;
                approvals.get(selectedItemPosition).statusName = "Rejected";
            }
            adapter.notifyItemChanged(selectedItemPosition);
        } else
            showAlert(-1, event.getMessage(), getString(R.string.ok));

        dismissProgress();
    }

    /**
     * Sorts in place by ascending statusID and returns the same list, so statuses 3, 1, 2 come out
     * as 1, 2, 3. Collections.sort is stable, so rows with equal status keep their server order.
     */
    private List<ApprovalItem> sortList(List<ApprovalItem> list) {
        Collections.sort(list, new Comparator<ApprovalItem>() {
            @Override
            public int compare(ApprovalItem o1, ApprovalItem o2) {
                if (o2.statusID == o1.statusID) return 0;
                return o2.statusID > o1.statusID ? -1 : 1;
            }
        });
        return list;
    }

}
