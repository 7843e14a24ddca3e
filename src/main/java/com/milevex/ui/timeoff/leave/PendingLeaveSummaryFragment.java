/*
 * Shows a leave summary screen: a month calendar, a spinner of leave years and a list of pending
 * leave items for the chosen year. The year list is read from AppSession or, when absent, fetched
 * through NetworkController. A trailing "Select year" placeholder is always appended to that list.
 * Choosing a real year requests the summary, and both replies arrive in onEvent, which rebuilds
 * the spinner or refills the list that the adapter shows. selectedYear is shared between the
 * spinner listener and requestSummary and must point at a real year before a request is made.
 */
package com.milevex.ui.timeoff.leave;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.local.CalendarCode;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.leavedoms.LeaveSummaryItem;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;
import com.milevex.ui.timeoff.leave.adapters.LeaveSummaryAdapter;
import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class PendingLeaveSummaryFragment extends AppBaseFragment {

    @BindView(R.id.imvForLeaveYearSpinner)
    protected ImageView imvForLeaveYearSpinner;

    @BindView(R.id.rvPendingLeaves)
    protected RecyclerView rvPendingLeaves;

    @BindView(R.id.titleBarRoot)
    protected View titleBarRoot;

    @BindView(R.id.calendar_view)
    protected CustomCalendarView calendarView;

    @BindView(R.id.rlLayoutForLeaveYearSpinner)
    protected View rlLayoutForLeaveYearSpinner;

    @BindView(R.id.spSelectLeaveYear)
    protected Spinner spSelectLeaveYear;

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;

    @BindView(R.id.tvPaidLeavesLabel)
    protected TextView tvPaidLeavesLabel;

    @BindView(R.id.tvPaidLeaves)
    protected TextView tvPaidLeaves;

    @BindView(R.id.tvCompensatoryLeave)
    protected TextView tvCompensatoryLeave;

    @BindView(R.id.tvCompensatoryLeaveLabel)
    protected TextView tvCompensatoryLeaveLabel;

    /**
     * Year entries shown in the spinner, with the "Select year" placeholder kept as the last
     * element once initCalendarCodesSpinner has run.
     */
    private List<CalendarCode> calendarCodes;
    /**
     * Index into calendarCodes of the year to request; -1 means no real year is selected.
     */
    private int selectedYear;

    protected LeaveSummaryAdapter mAdapter;
    /**
     * Refilled in place by onEvent instead of being reassigned, so it stays the list reference
     * given to the adapter in initAdapter.
     */
    private List<LeaveSummaryItem> leaveSummaryItemList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_off_summary_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before any bound view is touched below; the returned unbinder is
        // kept in the base class field.
        mUnbinder = ButterKnife.bind(this, view);

        tvMainText.setText(R.string.leave_summary);

        Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());

        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setShowOverflowDate(false);
        // Draws the current month with Monday first and without days from neighbouring months.
        calendarView.refreshCalendar(currentCalendar);

        //Handling custom calendar events
        calendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                // The calendar listener only echoes the picked date (or month) back as a toast,
                // for example "05-03-2024" for a date and "03-2024" for a month.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                showToast(df.format(date));
            }

            @Override
            public void onMonthChanged(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("MM-yyyy");
                showToast(df.format(date));
            }
        });

        iBtnBack.setVisibility(View.VISIBLE);

        initAdapter();

        // check for stored calendar codes
        calendarCodes = AppSession.getInstance().getCalendarCodes();
        // A stored non-empty list skips the network; otherwise a fresh empty list is used until
        // the CALENDAR_CODES event replaces it.
        if (calendarCodes == null || calendarCodes.size() == 0) { // calendar codes not found!
            calendarCodes = new ArrayList<>();
            requestCalendarCodes();
        }

        // The emptiness check runs before the placeholder is added, so an empty list yields -1 and
        // the spinner lands on the placeholder instead of requesting a summary.
        initCalendarCodesSpinner(calendarCodes.isEmpty() ? -1 : 0);
    }

    private void initAdapter() {
        mAdapter = new LeaveSummaryAdapter(getContext(), leaveSummaryItemList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvPendingLeaves.setLayoutManager(mLayoutManager);
        rvPendingLeaves.setAdapter(mAdapter);
    }

    /**
     * Appends the placeholder if needed, rebuilds the spinner adapter and chooses the initial
     * selection; it is called again from onEvent whenever a new year list arrives.
     */
    private void initCalendarCodesSpinner(int newSelection) {
        this.selectedYear = newSelection;

        CalendarCode selectLeaveYearItem = new CalendarCode();
        selectLeaveYearItem.calendarCode = "Select year";
        selectLeaveYearItem.calendarDesc = null;
        selectLeaveYearItem.calendarTitle = "";

        if (calendarCodes.size() > 0) {
            // Only the last element is compared, which stops the placeholder being appended twice
            // when this runs again on a list that already ends with it.
            if (!calendarCodes.get(calendarCodes.size() - 1).calendarCode.equals(selectLeaveYearItem.calendarCode)) {
                calendarCodes.add(selectLeaveYearItem);
            }
        } else {
            calendarCodes.add(selectLeaveYearItem);
        }

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getContext(), R.layout.item_spinner, calendarCodes);
        spSelectLeaveYear.setAdapter(spinnerAdapter);

        // With -1 the placeholder is selected; otherwise the first real year is selected, which
        // makes the listener request that year's summary at once.
        if (selectedYear == -1) {
            spSelectLeaveYear.setSelection(calendarCodes.size() - 1);
        } else {
            spSelectLeaveYear.setSelection(0);
        }

        spSelectLeaveYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spSelectLeaveYear.setBackgroundResource(R.drawable.spinner_background);

                // the last entry is the "Select year" placeholder
                if (i != calendarCodes.size() - 1) {
                    // For example, with [2024, 2023, Select year], picking index 1 sets
                    // selectedYear to 1 and requests 2023; picking index 2 does nothing.
                    selectedYear = i;
                    requestSummary();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.imvPersonImage)
    public void onPersonImageClick() {
        launchProfileActivity();
    }

    /**
     * Shows a progress dialog and starts the fetch; the result comes back asynchronously as a
     * CALENDAR_CODES ListDataEvent handled in onEvent.
     */
    private void requestCalendarCodes() {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getCalendarCodes();
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void requestSummary() {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);

            UserSecurityHeader userSecurityHeader = AppSession.getInstance().getUserSecurityHeader();

            // Assumes selectedYear indexes a real year entry, which the spinner listener
            // guarantees by skipping the placeholder index; the reply arrives as a LEAVE_SUMMARY
            // event.
            NetworkController.getInstance().getPendingLeavesSummary(calendarCodes.get(selectedYear).calendarCode, userSecurityHeader.mCompanyCode, userSecurityHeader.mEmployeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(ListDataEvent event) {
        // Both replies dismiss the progress dialog first, so it closes on failure as well as on
        // success.
        if (event.getEventId() == EventsIds.CALENDAR_CODES) {
            dismissProgress();
            if (!hasError(!event.getStatus(), event.getMessage())) {
                calendarCodes.clear();
                calendarCodes = event.listData;
                // The server order is reversed before caching, so the spinner's first entry is the
                // server's last; a reply [A, B, C] becomes [C, B, A] plus the placeholder, and C
                // is requested.
                Collections.reverse(calendarCodes);
                // Caching the list lets later instances of this screen skip the calendar codes
                // request.
                AppSession.getInstance().setCalendarCodes(calendarCodes);

                initCalendarCodesSpinner(calendarCodes.isEmpty() ? -1 : 0);
            }
        }else if (event.getEventId() == EventsIds.LEAVE_SUMMARY) {
            dismissProgress();

            if (!hasError(!event.getStatus(), event.getMessage())) {
                leaveSummaryItemList.clear();
                leaveSummaryItemList.addAll(event.listData);
                // An empty successful reply still clears the old rows and shows an alert.
                if (leaveSummaryItemList.size() == 0) {
                    showAlert(-1, "No details found", getString(R.string.ok));
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Converts a failure flag into an alert showing the server message and returns the flag
     * unchanged, so callers proceed only when it is false.
     */
    private boolean hasError(boolean resultIsFail, String message) {
        if (resultIsFail) {
            showAlert(-1, message, getString(R.string.ok));
        }

        return resultIsFail;
    }
}
