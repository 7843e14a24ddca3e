/*
 * Shows time sheet entries for one week or one month, chosen by the KEY_TYPE argument. onCreate
 * sets fromDateTime and toDateTime to the current week or month. onViewCreated builds the adapter
 * over sheeData and requests that range, and nextPage and onPrevious shift the range and request
 * again. The server reply comes back as a DATE_RANGE_TIME_SHEET event. onEvent refills sheeData,
 * and setData rewrites each entry's raw timestamps into display fields. setData also compares the
 * entries with the shift schedule held in AppSession to fill late-in, early-out and hours worked.
 */
package com.milevex.ui.timesheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.TimeSheetObj;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.timesheet.adapters.TimeSheetAdapter;
import com.milevex.ui.timesheet.adapters.TimeSheetBaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.Utils;

import org.greenrobot.eventbus.Subscribe;

public class WeekMonthViewSheeetFragment extends TimeSheetBaseFragment {

    private TimeSheetAdapter adapter;
    @BindView(R.id.rvWeekMonthTimeSheet)
    protected RecyclerView rvWeekMonthTimeSheet;
    /**
     * Cleared and refilled on each range reply. setData then overwrites the timeIn and timeOut of
     * each entry in place, so an entry can be formatted only once.
     */
    private ArrayList<TimeSheetObj> sheeData;
    private int monthLastDay = 28;

    /**
     * The type is stored in the arguments, so it comes back when the fragment is recreated.
     */
    public static WeekMonthViewSheeetFragment getNewInstance(int type) {
        Bundle mArgs = new Bundle();
        mArgs.putInt(KEY_TYPE, type);
        WeekMonthViewSheeetFragment mFrag = new WeekMonthViewSheeetFragment();
        mFrag.setArguments(mArgs);
        return mFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments and any type other than monthly both fall back to the current week.
        if (getArguments() != null) {
            sheetType = getArguments().getInt(KEY_TYPE);
            if (sheetType == AppConstants.MONTHLY_SHEET) {
                fromDateTime = Utils.getMonthFirstDateInMillis();
                toDateTime = Utils.getMonthLastDateInMillis();
                monthLastDay = Utils.getLastDayOfMonth(toDateTime);
                // The monthly label shows the month and year only, in the form "MMM,yyyy".
                setLabelText(Utils.millisToDate(fromDateTime, "MMM,yyyy"));
            } else {
                setWeekStartAndEnd();
            }

        } else {
            setWeekStartAndEnd();
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.week_month_view_sheet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);

        // A new list and adapter are made each time the view is created, so entries from an
        // earlier view are not shown.
        sheeData = new ArrayList<>();
        adapter = new TimeSheetAdapter(getContext(), sheeData, sheetType);
        rvWeekMonthTimeSheet.setAdapter(adapter);
        rvWeekMonthTimeSheet.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object itemObject, int position) {
            }
        });

        requestTimeSheet();
    }

    /**
     * Weekly paging starts the day after the old end and covers six more days. A window of days 0
     * to 6 becomes days 7 to 13. fromDateTime must be computed from the old toDateTime before
     * toDateTime is overwritten.
     */
    @Override
    public void nextPage() {
        super.nextPage();

        if (sheetType == AppConstants.WEEKLY_SHEET) {
            fromDateTime = toDateTime + Utils.getMillisDaysOfN(1);
            toDateTime = fromDateTime + Utils.getMillisDaysOfN(6);

            String startDate = Utils.millisToDate(fromDateTime, "MMM dd,yyyy");
            String endDate = Utils.millisToDate(toDateTime, "MMM dd,yyyy");
            // Weekly labels go to the host callback, while monthly labels are set through
            // setLabelText inside shiftMonth.
            if (callBackListener != null) {
                callBackListener.onDateChanged(startDate + " - " + endDate);
            }

        } else {
            shiftMonth(1); // Forward
        }
        requestTimeSheet();
    }

    @Override
    public void onPrevious() {
        super.onPrevious();

        // This mirrors nextPage in reverse order: toDateTime is taken from the old fromDateTime
        // first. A window of days 7 to 13 becomes days 0 to 6.
        if (sheetType == AppConstants.WEEKLY_SHEET) {
            toDateTime = fromDateTime - Utils.getMillisDaysOfN(1);
            fromDateTime = toDateTime - Utils.getMillisDaysOfN(6);

            String startDate = Utils.millisToDate(fromDateTime, "MMM dd,yyyy");
            String endDate = Utils.millisToDate(toDateTime, "MMM dd,yyyy");
            if (callBackListener != null) {
                callBackListener.onDateChanged(startDate + " - " + endDate);
            }

        } else {
            shiftMonth(-1); // Backward
        }
        requestTimeSheet();
    }

    /**
     * Calendar.add clamps to the target month's length, so toDateTime is then set to the last day
     * of its new month: 31 Jan becomes 28 Feb (29 in a leap year), then 31 Mar.
     */
    private void shiftMonth(int i) {

        Calendar c = Calendar.getInstance();
        // The start moves by whole months and keeps its day of month and time of day.
        c.setTimeInMillis(fromDateTime);
        c.add(Calendar.MONTH, i);
        fromDateTime = c.getTimeInMillis();

        // The same Calendar is reused for the end, which is then moved to the last day of its new
        // month.
        c.setTimeInMillis(toDateTime);
        c.add(Calendar.MONTH, i);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        toDateTime = c.getTimeInMillis();

        setLabelText(Utils.millisToDate(fromDateTime, "MMM,yyyy"));
    }

    /**
     * Sends the base class's fromDate and toDate strings. requestTimeSheet instead formats
     * fromDateTime and toDateTime itself.
     */
    @Override
    protected void requestData() {
        super.requestData();

        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getTimeSheetByRange(companyCode, employeeCode, fromDate, toDate);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private String setWeekStartAndEnd() {

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the week starts on Sunday at the
        // current time of day. On a Wednesday (4), the start moves back 3 days, and the end falls
        // 6 days later, on Saturday.
        Calendar c = Calendar.getInstance();
        int currentDay = c.get(Calendar.DAY_OF_WEEK);
        long currentTime = c.getTimeInMillis();
        fromDateTime = currentTime - Utils.getMillisDaysOfN(currentDay - 1);
        toDateTime = fromDateTime + Utils.getMillisDaysOfN(6);

        String startDate = Utils.millisToDate(fromDateTime, "MMM dd,yyyy");
        String endDate = Utils.millisToDate(toDateTime, "MMM dd,yyyy");
        setLabelText(startDate + " - " + endDate);

        return null;
    }

    /**
     * The dialog shown here is dismissed in onEvent once the range reply arrives.
     */
    private void requestTimeSheet() {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getTimeSheetByRange(companyCode, employeeCode, Utils.millisToDate(fromDateTime, AppConstants.APP_DATE_FORMAT), Utils.millisToDate(toDateTime, AppConstants.APP_DATE_FORMAT));
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(ListDataEvent event) {
        switch (event.getEventId()) {

            case EventsIds.DATE_RANGE_TIME_SHEET:
                // The list is cleared before the status check, so a failed reply leaves the list
                // empty after setData runs.
                sheeData.clear();
                if (event.getStatus()) {

                    sheeData.addAll(event.listData);
                    if (sheeData.isEmpty()) {
                        showToast(R.string.no_data_found);
                    }
                } else {
                    showAlert(-1, event.getMessage(), getString(R.string.ok));
                }

                setData();
                dismissProgress();
                break;
        }
    }

    private void setData() {

        // An empty list skips the loop, but the adapter is still notified, so stale rows
        // disappear.
        if (sheeData.size() > 0) {

            Map<String, ShiftSchedule> mScheduleMap = AppSession.getInstance().getShiftSchedules();

            for (TimeSheetObj element : sheeData) {

                // The full original timestamp is kept in date before timeIn is cut down to
                // "HH:mm".
                element.date = new String(element.timeIn);
                // Expects the form "yyyy-MM-ddTHH:mm...". A value without "T" or ":" makes the
                // indexing below throw.
                String timeIn[] = element.timeIn.split("T");
                String timeOut[] = element.timeOut.split("T");

                // split the date from the time and keep only hours and minutes
                String actualTimeIn[] = timeIn[1].split(":");
                String actualTimeOut[] = timeOut[1].split(":");
                element.timeIn = actualTimeIn[0] + ":" + actualTimeIn[1];
                element.timeOut = actualTimeOut[0] + ":" + actualTimeOut[1];
                // The weekday name is written in full, and its lower-case form is the key used for
                // the schedule map below.
                element.weekDay = Utils.convertDateFormat(timeIn[0], "yyyy-MM-dd", "EEEE");
                element.day = Utils.convertDateFormat(timeIn[0], "yyyy-MM-dd", "dd");

                // With no stored schedule, lateIn, earlyOut and workHours keep whatever values
                // came from the server.
                if (mScheduleMap.size() > 0) {

                    // update lateTime value
                    ShiftSchedule ss = mScheduleMap.get(element.weekDay.toLowerCase());
                    if (ss != null && ss.weekDay != null) {

                        //set Work hours in float from time-Format
                        String timeInList[] = timeIn[1].split(":");
                        String timeOutList[] = timeOut[1].split(":");

                        // Converts times to decimal hours, so "09:30" gives 9 + 30/60 = 9.5. The
                        // shift times are compared in the same unit.
                        float timeInFloat = Float.parseFloat(timeInList[0]) + Float.parseFloat(timeInList[1]) / 60;
                        float timeOutFloat = Float.parseFloat(timeOutList[0]) + Float.parseFloat(timeOutList[1]) / 60;

                        float shiftStartTime = ss.getStartTime();

                        float shiftEndTIme = ss.getEndTime();
                        // Arriving at 9.5 against a start of 9.0 gives a lateIn of 0.5. Arriving
                        // on time or early gives 0.
                        if (timeInFloat > shiftStartTime) {
                            element.lateIn = timeInFloat - shiftStartTime;
                        } else {
                            element.lateIn = 0;
                        }

                        // Leaving at 17.0 against an end of 17.5 gives an earlyOut of 0.5.
                        if (timeOutFloat < shiftEndTIme) {
                            element.earlyOut = shiftEndTIme - timeOutFloat;
                        } else {
                            element.earlyOut = 0;
                        }

                        // Both times at 00:00 count as no attendance. The hours are shown as "-",
                        // and this overrides the late and early values computed above.
                        if (timeInFloat == 0 && timeOutFloat == 0) {

                            element.workHours = "-";
                            element.lateIn = 0;
                            element.earlyOut = 0;
                        } else {
                            // The hours are printed with two decimals in the default locale, so
                            // 9.5 in and 17.25 out gives "7.75".
                            element.workHours = String.format("%.2f", (timeOutFloat - timeInFloat)) + "";
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        rvWeekMonthTimeSheet.scrollTo(0, 0);
    }
}
