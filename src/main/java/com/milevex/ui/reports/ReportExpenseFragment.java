/*
 * Shows an expense pie chart for the date range from the base fragment, with one slice per expense
 * item code. requestData sends the shown dates to the network controller when online, and the
 * answer arrives as a ListDataEvent on the event bus. onEvent keeps only the expense event id,
 * hides the progress dialog, then either charts the list or shows the error. Charting first groups
 * entries by item code and sums the overall amount. Each group then becomes a slice sized by its
 * share of that total and labeled with its title and summed amount.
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
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.models.domexpenses.ReportExpenseObj;
import com.milevex.data.network.NetworkController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class ReportExpenseFragment extends ReportBaseFragment{
    @BindView(R.id.chart)
    protected PieChartView pieChartView;
    private PieChartData data;
    private boolean isExploded = false;

    public static ReportExpenseFragment newInstance(){
        return new ReportExpenseFragment();
    }

    /**
     * Nine slice colors, used in turn by slice index.
     */
    private static int[] colors =  new int[]{Color.parseColor("#99CC00"), Color.parseColor("#FFBB33"), Color.parseColor("#FFA744")  ,Color.parseColor("#FF4444"),
            Color.parseColor("#44ffef"), Color.parseColor("#44d9ff"), Color.parseColor("#b9f6ca"), Color.parseColor("#9fa8da"),Color.parseColor("#b0bec5")};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the attendance report layout, so that layout must contain the chart and date
        // views this fragment binds.
        return inflater.inflate(R.layout.fragment_report_attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here so they exist before the base class's onActivityCreated fills the
        // dates and requests data.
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
    private void generateGraphData(List<ReportExpenseObj> list) {

        // Running sum over all entries, used as the base for every percentage.
        float totalAmount=0;
        Map<String,List<ReportExpenseObj>> map = new HashMap<>();

        for (ReportExpenseObj obj: list){
            // Groups entries by item code and creates a one-entry list the first time a code
            // appears. A null code forms its own group, because HashMap accepts a null key.
            if (map.containsKey(obj.itemCode)){
                List<ReportExpenseObj> itemList = map.get(obj.itemCode);
                itemList.add(obj);
                map.put(obj.itemCode, itemList);
            }else{
                List<ReportExpenseObj> itemList = new ArrayList<>(Arrays.asList(obj));
                map.put(obj.itemCode, itemList);
            }
            //add to total amount
            totalAmount += obj.amount;
        }

        List<SliceValue> values = new ArrayList<SliceValue>();
        int index = 0;
        // HashMap iteration order is unspecified, so slice order, and with it the color given to
        // each group, can differ between responses.
        for (String key: map.keySet()){
            //never null, as the key comes from the grouping map itself

            List<ReportExpenseObj> itemList = map.get(key);

            //Title from any object of list, as all items in a list would have same title
            String title = itemList.get(0).itemTitle;

            //Accumulate Amount
            float accAmount=0;
            // Sums this group's amounts, for example entries of 10 and 20 give 30.
            for (ReportExpenseObj expenseObj:itemList){
                accAmount+=expenseObj.amount;
            }

            //percentagaFactor
            float percentageFactor = accAmount == 0 ? 0 : 100 * accAmount / totalAmount;

            // Share of the total, e.g. 30 of 120 gives 25. A zero group gets 0 without dividing.
            // Colors repeat only after all nine are used.
            SliceValue sliceValue = new SliceValue(percentageFactor, colors[index%colors.length]);
            // The label shows the float sum, so a sum of 30 prints as (30.0).
            sliceValue.setLabel(title + "(" + accAmount + ")");
            values.add(sliceValue);
            index++;
        }


        // Unlike the attendance chart, this chart has no center circle.
        data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setHasCenterCircle(false);

        if (isExploded) {
            data.setSlicesSpacing(24);
        }

        pieChartView.setPieChartData(data);

    }

    // Network Handling
    @Override
    protected void requestData(){
        super.requestData();

        //make API call
        if (NetworkConnection.isNetworkConnected(getContext())) {
            // The dialog stays up until onEvent receives the expense event.
            showProgressDialog(R.string.please_wait);
            String fromDate = tvFromDate.getText().toString();
            String toDate = tvToDate.getText().toString();
            NetworkController.getInstance().getExpenseReport(fromDate, toDate);

        } else{
            // When offline, nothing is requested and the chart keeps its last data.
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    //Event Bus listener for report data
    @Subscribe
    public void onEvent(ListDataEvent event){
        // Other ListDataEvents on the bus are ignored. An empty successful list produces a chart
        // with no slices.
        if (event.getEventId() == EventsIds.REPORT_EXPENSES){
            //hiding progress dialog
            dismissProgress();

            //checking status
            if(event.getStatus()){
                //success case
                generateGraphData(event.listData);

            }else{
                //failure case
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }

        }
    }
}
