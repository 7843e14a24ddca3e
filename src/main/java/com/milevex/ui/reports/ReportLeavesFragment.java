/*
 * Fetches a leave report for the range typed in the base class's from and to date fields and draws
 * it as a stacked column chart. requestData starts the network call. The reply arrives later as a
 * ListDataEvent in onEvent. setReportData groups the records by monthYear, and generateStackedData
 * turns each group into one chart column. The chart comes from the view binding in onViewCreated,
 * so drawing can only happen after that; the built chart model is kept in the data field.
 */
package com.milevex.ui.reports;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.models.leavedoms.ReportLeaveObj;
import com.milevex.data.network.NetworkController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class ReportLeavesFragment extends ReportBaseFragment {

    protected @BindView(R.id.chart)
    ColumnChartView chart;

    private ColumnChartData data;
    private static final int NEGATIVE_SUBCOLUMNS_DATA = 3;
    private static final int NEGATIVE_STACKED_DATA = 4;
    private static final int STACKED_DATA = 2;
    private static final int SUBCOLUMNS_DATA = 1;
    private static final int DEFAULT_DATA = 0;
    private static int COLOR_PAID = Color.parseColor("#99CC00");
    private static int COLOR_UNPAID = Color.parseColor("#FFBB33");
    private static int COLOR_COMPENSATION = Color.parseColor("#FF4444");
    private static int COLOR_MEDICAL = Color.parseColor("#33B5E5");
    private static int COLOR_OTHER = Color.parseColor("#AA66CC");
    /**
     * Read by generateStackedData: true keeps a named left Y axis, false removes both the X and Y
     * axes from the chart.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLabels = false;
    private boolean hasLabelForSelected = false;
    private int dataType = DEFAULT_DATA;

    public static ReportLeavesFragment newInstance() {
        return new ReportLeavesFragment();
    }

    public ReportLeavesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_leaves, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binder is stored for the base class; chart stays null until this line, so the chart
        // setup below must follow it.
        mUnbinder=ButterKnife.bind(this,view);
        // Zoom works on both axes, and the chart can scroll sideways inside its scrolling
        // container when zoomed.
        chart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        chart.setCameraDistance(10f);
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Builds one column per map key, in the map's iteration order, at X positions 0, 1, 2 and so
     * on. Each record in a group becomes one subcolumn whose height is totalLeaves and whose
     * colour comes from typeCode. Stacking piles a month's subcolumns into one bar.
     */
    private void generateStackedData(HashMap<String, List<ReportLeaveObj>> leavesMap) {
        String[] months=new String[]{"Jan"
                ,"Feb"
                ,"Mar"
                ,"Apr"
                ,"May"
                ,"Jun"
                ,"Jul"
                ,"Aug"
                ,"Sep"
                ,"Oct"
                ,"Nov"
                ,"Dec"};
        int numColumns = 0;
        // One column per month key, one stacked subcolumn per leave type.
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (String key: leavesMap.keySet()) {
            List<ReportLeaveObj> leavesList=leavesMap.get(key);
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            for (ReportLeaveObj leaveObj:leavesList) {
                SubcolumnValue subcolumnValue = new SubcolumnValue(leaveObj.totalLeaves, getTypeColor(leaveObj.typeCode));
                // Only the label is capped, not the bar: a value of 40 is drawn at height 40 but
                // labelled "30", while 12 is labelled "12".
                subcolumnValue.setLabel((leaveObj.totalLeaves>31)?"30":String.valueOf(leaveObj.totalLeaves));
                values.add(subcolumnValue);
            }
            // Key is split on "/" into month and year for the X axis label
            String[] mKeyInfo=key.split("/");
            // A key containing "/" must have at least three parts and a first part from 1 to 12;
            // for example, a first part "3" and a third part "X" give "Mar X". A key without "/"
            // is used unchanged.
            String finalXLabelString=(mKeyInfo.length>1)?months[Integer.parseInt(mKeyInfo[0])-1]+" "+mKeyInfo[2]:mKeyInfo[0];
            // The axis value's position equals the column's index, so each label sits under its
            // own bar.
            axisValues.add(new AxisValue(numColumns).setLabel(finalXLabelString));
            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
            numColumns++;
        }

        data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(axisValues).setHasLines(true));
        data.setStacked(true);

        // Turning off hasAxes also removes the labelled bottom axis set just above.
        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);
            if (hasAxesNames) {
                axisX.setName("Date");
                axisY.setName("Leaves");
            }
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        // This replaces any chart drawn before, so each new report fully redraws it. An empty map
        // gives a chart with no columns.
        chart.setColumnChartData(data);

    }

    /**
     * Rounds a random number in [0, 1) to index 0 or 1, so it returns -1 or 1 with about even
     * odds.
     */
    private int getSign() {
        int[] sign = new int[]{-1, 1};
        int randomSignIndex = Math.round((float)Math.random());
        return sign[randomSignIndex];
    }

    /**
     * Needs data to be set by generateStackedData first. Each subcolumn gets a random target from
     * 0 to under 100, towards which the chart can animate.
     */
    private void prepareDataAnimation() {
        for (Column column : data.getColumns()) {
            for (SubcolumnValue value : column.getValues()) {
                value.setTarget((float) Math.random()*100);
            }
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Without a connection, only an alert is shown and no request or progress dialog is
        // started.
        if(NetworkConnection.isNetworkConnected(getContext())){
            showProgressDialog(R.string.please_wait);
            // The date fields' text is sent as shown; the reply comes back through onEvent.
            NetworkController.getInstance().getLeavesReport(tvFromDate.getText().toString(),tvToDate.getText().toString());
        }else {
            showAlert(-1,getString(R.string.no_internet),getString(R.string.ok));
        }
    }

    /**
     * Receives every ListDataEvent on the bus and ignores any whose id is not REPORT_LEAVES.
     */
    @Subscribe
    public void onEvent(ListDataEvent event){
        if(event.getEventId()== EventsIds.REPORT_LEAVES){
            // The dialog is closed before checking status, so it closes on both success and
            // failure.
            dismissProgress();
            if(event.getStatus()){
                // The cast assumes listData holds ReportLeaveObj items.
                setReportData((List<ReportLeaveObj> )event.listData);
            }else {
                showAlert(-1,event.getMessage(),getString(R.string.ok));
            }
        }
    }

    /**
     * Groups records by monthYear and keeps their arrival order, of the groups and within each
     * group. An empty list gives a chart with no columns.
     */
    private void setReportData(List<ReportLeaveObj> records) {
        HashMap<String ,List<ReportLeaveObj>> leavesMap=new LinkedHashMap<>();
        for (ReportLeaveObj reportLeaveObj:records){
            // The three branches all either add the record to its monthYear list or start a new
            // one. For monthYears A, B, A the map becomes A with the first and third records, then
            // B with the second.
            if(leavesMap.isEmpty()){
                List<ReportLeaveObj> leavesList=new ArrayList<>();
                leavesList.add(reportLeaveObj);
                leavesMap.put(reportLeaveObj.monthYear,leavesList);
            }else {
                if(leavesMap.containsKey(reportLeaveObj.monthYear)){
                    List<ReportLeaveObj> leavesList=leavesMap.get(reportLeaveObj.monthYear);
                    leavesList.add(reportLeaveObj);
                    leavesMap.put(reportLeaveObj.monthYear,leavesList);
                }else {
                    List<ReportLeaveObj> leavesList=new ArrayList<>();
                    leavesList.add(reportLeaveObj);
                    leavesMap.put(reportLeaveObj.monthYear,leavesList);
                }
            }
        }
        generateStackedData(leavesMap);
    }

    private void generateData() {
    }

    /**
     * Shows a short toast of "Selected: " followed by the value's text form. Deselection does
     * nothing.
     */
    private class ValueTouchListener implements ColumnChartOnValueSelectListener {

        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
            Toast.makeText(getActivity(), "Selected: " + value, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }

    }

    /**
     * "CML" maps to the compensation colour and "LWP" to the unpaid colour; any other code gets
     * COLOR_OTHER. A null typeCode throws.
     */
    private int getTypeColor(String typeCode){
        int typeColor=COLOR_PAID;
        if(typeCode.equals("CML")){
            typeColor=COLOR_COMPENSATION;
        }else if(typeCode.equals("LWP")){
            typeColor=COLOR_UNPAID;
        }else {
            typeColor=COLOR_OTHER;
        }
        return typeColor;
    }
}
