/*
 * Shows an attendance pie chart for the date range held in the base fragment's from and to fields.
 * requestData runs from the base class on activity creation and again on the fetch button, and it
 * sends the range to the network controller when a connection exists. The result comes back later
 * as a SingleDataEvent on the event bus. onEvent filters for the attendance event id, hides the
 * progress dialog, then either builds the chart from the four counts or shows the error message.
 * Slices are sized by integer percentages while their labels show the raw counts.
 */
package com.milevex.ui.reports;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.reports.ReportAttendanceResponse;
import com.milevex.data.network.NetworkController;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class ReportAttendanceFragment extends ReportBaseFragment {

    /**
     * Fixed slice colors, one per attendance category.
     */
    private static int COLOR_ON_TIME = Color.parseColor("#99CC00");
    private static int COLOR_LATE_IN = Color.parseColor("#FFBB33");
    private static int COLOR_EARLY_OUT = Color.parseColor("#FFA744");
    private static int COLOR_ABSENT = Color.parseColor("#FF4444");

    @BindView(R.id.chart)
    protected PieChartView pieChartView;
    /**
     * Replaced with a new chart model on each successful response.
     */
    private PieChartData data;

    /**
     * When true, the next chart build adds spacing between slices. Only explodeChart changes it.
     */
    private boolean isExploded = false;

    public static ReportAttendanceFragment newInstance(){
        return new ReportAttendanceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, after inflation, so they exist before the base class's
        // onActivityCreated fills the dates and requests data.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    // Chart methods
    private void generateData(ReportAttendanceResponse response) {
        // The sum of all four categories is the base for every percentage.
        int totals = response.absent + response.earlyOut + response.lateness + response.onTime;
        // no records in the range: avoid dividing by zero, all percentages become 0
        if (totals == 0) {
            totals = 1;
        }

        List<SliceValue> values = new ArrayList<SliceValue>();

        // Integer division truncates, so the slices can add up to less than 100. For example,
        // counts of 1 on time, 1 late and 1 absent out of 3 give 33 each, for a total of 99.
        int percentOnTime = (response.onTime * 100) / totals;
        int percentLate = (response.lateness * 100) / totals;
        int percentAbsent = (response.absent * 100) / totals;
        int percentEarlyOut = (response.earlyOut * 100) / totals;

        // Slices are added in a fixed order: on time, late in, early out, absent.
        SliceValue sliceValue = new SliceValue(percentOnTime, COLOR_ON_TIME);
        sliceValue.setLabel("On Time" + "(" + response.onTime + ")");
        values.add(sliceValue);

        sliceValue = new SliceValue(percentLate, COLOR_LATE_IN);
        sliceValue.setLabel("Late In" + "(" + response.lateness + ")");
        values.add(sliceValue);

        sliceValue = new SliceValue(percentEarlyOut, COLOR_EARLY_OUT);
        sliceValue.setLabel("Early Out" + "(" + response.earlyOut + ")");
        values.add(sliceValue);

        sliceValue = new SliceValue(percentAbsent, COLOR_ABSENT);
        sliceValue.setLabel("Absent" + "(" + response.absent + ")");
        values.add(sliceValue);


        data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setHasCenterCircle(true);

        // Spacing is only applied while building, so a change to isExploded shows on the next
        // response.
        if (isExploded) {
            data.setSlicesSpacing(24);
        }

        // Replaces whatever chart data was shown before.
        pieChartView.setPieChartData(data);

    }

    private void explodeChart() {
        isExploded = !isExploded;
    }

    // Network Handling
    @Override
    protected void requestData(){
        super.requestData();

        // The date texts are sent as displayed, not the millisecond values stored by the base
        // class.
        String startDate = tvFromDate.getText().toString();
        String endDate = tvToDate.getText().toString();

        //make API call
        if (NetworkConnection.isNetworkConnected(getContext())) {
            // The dialog stays up until onEvent receives the attendance event.
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getAttendanceReport(startDate, endDate);

        } else{
            // When offline, no request is made and the chart keeps its previous data.
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    //Event Bus listener for report data
    @Subscribe
    public void onEvent(SingleDataEvent event){
        // Other SingleDataEvents on the bus are ignored. On success the payload is cast to a
        // ReportAttendanceResponse, which relies on attendance events carrying that type.
        if (event.getEventId() == EventsIds.REPORT_ATTENDANCE){
            //hiding progress dialog
            dismissProgress();

            //checking status
            if(event.getStatus()){
                //success case
                generateData((ReportAttendanceResponse) event.data);

            }else{
                //failure case
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }

        }
    }


    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
        }

        @Override
        public void onValueDeselected() {
        }

    }
}
