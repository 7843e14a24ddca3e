/*
 * Shows a yearly attendance summary: for the selected calendar year it counts, per month, the
 * time-sheet entries marked early out, on time or late in. When the view is created, the range is
 * set to the first minute of January through the last minute of December of the current year. Then
 * it either recounts from entries it already holds or asks the network layer for the user's time
 * sheet. The reply comes back as a ListDataEvent to the event-bus subscriber, which replaces the
 * stored entries and recounts. Paging forward or back shifts the range by one year and recounts
 * from the stored entries when there are any.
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
import com.milevex.data.models.Dummy_Data_Models.YearSheet;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.TimeSheetObj;
import com.milevex.data.network.NetworkController;
import com.milevex.local.AppUtils;
import com.milevex.ui.timesheet.adapters.TimeSheetBaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.Utils;

import org.greenrobot.eventbus.Subscribe;

public class YearViewSheetFragment extends TimeSheetBaseFragment {
    @BindView(R.id.rvYearTimeSheet)
    protected RecyclerView rvYearTimeSheet;
    /**
     * The adapter receives this same list object, so getCurrentYearData must refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<YearSheet> sheet;
    /**
     * Holds every entry from the last successful reply, across all dates; the visible year is
     * filtered from it by date in getCurrentYearData.
     */
    private ArrayList<TimeSheetObj> dataList = new ArrayList<>();
    private YearViewAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.year_view_sheet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        sheet = AppUtils.getYearRecord();
        adapter = new YearViewAdapter(getContext(), sheet);
        rvYearTimeSheet.setAdapter(adapter);
        rvYearTimeSheet.setLayoutManager(new LinearLayoutManager(getContext()));
        Calendar instance = Calendar.getInstance();

        // Calendar months start at 0, so this is January 1 at 00:00; seconds and milliseconds keep
        // the values of the current time.
        instance.set(instance.get(Calendar.YEAR), 0, 1, 0, 0);
        fromDateTime = instance.getTimeInMillis();
        // Month 11 is December, so toDateTime falls in the last minute of the year, again with the
        // current seconds and milliseconds.
        instance.set(instance.get(Calendar.YEAR), 11, 31, 23, 59);
        toDateTime = instance.getTimeInMillis();
        setLabelText(Utils.millisToDate(fromDateTime, "yyyy"));
        if (dataList == null)
            dataList = new ArrayList<>();
        // Entries loaded earlier are filtered again for the range without a new request; only an
        // empty list triggers a fetch.
        if (dataList.size() > 0) {
            getCurrentYearData();
        } else {
            requestData();
        }

    }

    @Override
    public void nextPage() {
        super.nextPage();
        shiftYear(1);
        // The request takes no date range, so stored entries are filtered by the new year instead
        // of being fetched again.
        if (dataList.size() > 0) {
            getCurrentYearData();
        } else {
            requestData();
        }
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
        shiftYear(-1);
        if (dataList.size() > 0) {
            getCurrentYearData();
        } else {
            requestData();
        }
    }

    /**
     * Calendar.add on YEAR keeps day and month, and neither end of the range falls on 29 February,
     * so both ends stay on January 1 and December 31 of the new year.
     */
    private void shiftYear(int shift) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(fromDateTime);
        instance.add(Calendar.YEAR, shift);
        fromDateTime = instance.getTimeInMillis();
        instance.setTimeInMillis(toDateTime);
        instance.add(Calendar.YEAR, shift);
        toDateTime = instance.getTimeInMillis();
        setLabelText(Utils.millisToDate(fromDateTime, "yyyy"));
    }

    @Override
    protected void requestData() {
        super.requestData();
        if (NetworkConnection.isConnection(getActivity())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getUserTimeSheet(companyCode, employeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(ListDataEvent event) {
        // ListDataEvent carries other ids as well, so only YEARLY_TIME_SHEET events are handled.
        if (event.getEventId() == EventsIds.YEARLY_TIME_SHEET) {
            dismissProgress();
            if (event.getStatus()) {
                // Clearing and refilling keeps the same list object. An empty reply still
                // recounts, which resets every month to the values from getYearRecord.
                dataList.clear();
                dataList.addAll(event.listData);
                if (dataList.isEmpty())
                    showToast(R.string.no_data_found);
                setData();
                getCurrentYearData();
            } else {
                // On failure the earlier entries and the current counts are kept.
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }
        }
    }

    /**
     * Rebuilds the monthly counts. sheet is first refilled from getYearRecord, so counts never
     * accumulate across calls. Each stored entry dated within fromDateTime to toDateTime, both
     * ends inclusive, is then bucketed by its month. It adds one to the early-out, on-time or
     * late-in count that matches its statusId. The method also writes weekDay, lateIn and earlyOut
     * back onto each matching entry.
     */
    private void getCurrentYearData() {
        sheet.clear();
        sheet.addAll(AppUtils.getYearRecord());
        Map<String, ShiftSchedule> shiftSchedules = AppSession.getInstance().getShiftSchedules();

        for (TimeSheetObj obj : dataList) {
            long date = obj.getDateInMillis();
            if (date <= toDateTime && date >= fromDateTime) {
                obj.weekDay = Utils.millisToDate(date, "EEEE");
                // timeIn and timeOut must contain a 'T' followed by hours and minutes separated by
                // ':'; a value without 'T' throws on the [1] index.
                String[] inTime = obj.timeIn.split("T");
                String[] outTime = obj.timeOut.split("T");
                String[] inTimeArray = inTime[1].split(":");
                String[] outTimeArray = outTime[1].split(":");
                // Time of day in fractional hours: for a time part of 09:45 this is 9 + 45/60 =
                // 9.75.
                float tsInTime = Float.parseFloat(inTimeArray[0]) + (Float.parseFloat(inTimeArray[1])) / 60;
                Float.parseFloat(outTimeArray[0]);
                Float.parseFloat(outTimeArray[1]);

                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(date);
                // Calendar.MONTH runs from 0 to 11 and is used directly as an index into sheet, so
                // getYearRecord must return at least twelve entries ordered from January.
                int month = instance.get(Calendar.MONTH);

                // An entry is counted only when a schedule exists for its weekday; with no
                // schedules loaded, every month keeps its getYearRecord values.
                if (shiftSchedules != null && shiftSchedules.size() > 0) {
                    // Schedules are looked up by the entry's weekday name in lower case.
                    ShiftSchedule schedule = shiftSchedules.get(obj.weekDay.toLowerCase());
                    if (schedule != null && schedule.weekDay != null) {
                        float startTime = schedule.getStartTime();
                        schedule.getEndTime();
                        // If getStartTime returns 9.0 and the check-in is 9.75, lateIn is 0.75;
                        // checking in on time or early gives zero or less, which is stored as 0.
                        float hoursDiff = (tsInTime - startTime);
                        if (hoursDiff > 0) {
                            obj.lateIn = hoursDiff;

                        } else {
                            obj.lateIn = 0.0f;
                        }
                        // The monthly count follows statusId, not the lateIn just computed; a
                        // status matching none of the three constants adds nothing.
                        if (obj.statusId == AppConstants.EARLY_OUT) {
                            sheet.get(month).setEarlyOut(sheet.get(month).getEarlyOut() + 1);
                        } else if (obj.statusId == AppConstants.ON_TIME) {
                            sheet.get(month).setOnTime(sheet.get(month).getOnTime() + 1);
                        } else if (obj.statusId == AppConstants.LATENESS) {
                            sheet.get(month).setLateIn(sheet.get(month).getLateIn() + 1);

                        }
                        obj.earlyOut = 0.0f;
                    }
                }
            }
        }
        // A single notify after the loop redraws all month rows at once.
        adapter.notifyDataSetChanged();
        rvYearTimeSheet.scrollTo(0, 0);
    }


    private void setData() {
    }
}
