/*
 * Shared base for the report fragments. It owns the from and to date pickers, their text fields,
 * the matching millisecond values and the fetch button. Once the activity exists, it fills a
 * default range and calls requestData, which the report subclasses override to send the shown
 * dates to the server. The fetch button calls requestData again. Each date pick keeps the range
 * ordered by adjusting the other end when needed.
 */
package com.milevex.ui.reports;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.ui.fragments.AppBaseFragment;

import java.util.Calendar;

import teldavio.khakhrani.miscellaneous.dialogs.DatePickerDialogFragment;
import teldavio.khakhrani.miscellaneous.util.Utils;

public class ReportBaseFragment extends AppBaseFragment{

    @BindView(R.id.fromDateLayout)
    protected RelativeLayout fromDateLayout;

    @BindView(R.id.toDateLayout)
    protected RelativeLayout toDateLayout;

    @BindView(R.id.tvToDate)
    protected TextView tvToDate;

    @BindView(R.id.tvFromDate)
    protected TextView tvFromDate;


    /**
     * Millisecond values parsed from the date texts with the app date format. Zero means not yet
     * set, and in that case the to-date picker gets no lower limit.
     */
    protected long selectedFromDate=0;
    protected long selectedToDate=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Dates are filled before the first request because subclasses read the date texts when
        // they build it.
        setDefaultDateSelected();
        requestData();
    }

    // default range: from January 1st of the current year to today
    private void setDefaultDateSelected(){

        Calendar today = Calendar.getInstance();
        long mDay = today.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from zero, hence the +1.
        long mMonth = today.get(Calendar.MONTH) + 1;
        long mYear = today.get(Calendar.YEAR);

        // Month first and zero padded, so March 5 gives 03/05/ followed by the year, which matches
        // the layout of the from date built below.
        String toDate = String.format("%02d", mMonth) + "/" +
                String.format("%02d", mDay) + "/" +
                String.format("%02d", mYear);

        // Start of the current year, for example 01/01/ followed by the four-digit year.
        String fromDate = "01/01/" + mYear;

        tvToDate.setText(toDate);
        tvFromDate.setText(fromDate);

        selectedToDate = Utils.getMillisFromDateOnly(toDate, AppConstants.APP_DATE_FORMAT);
        selectedFromDate = Utils.getMillisFromDateOnly(fromDate, AppConstants.APP_DATE_FORMAT);

    }

    @OnClick(R.id.fromDateLayout)
    public void onFromDateClick(){

        final DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setOnDateSelected(new DatePickerDialogFragment.OnDateSelected() {
            @Override
            public void onAppDate(int year, int month, int day, String dateStr) {


                // The millisecond value is updated before the comparison below, so the check uses
                // the new pick.
                selectedFromDate = Utils.getMillisFromDateOnly(dateStr, AppConstants.APP_DATE_FORMAT);

                tvFromDate.setText(dateStr);
                // An empty or earlier to-date takes the same day, so the range is never half
                // filled or inverted.
                if(tvToDate.getText().toString().isEmpty() || selectedToDate < selectedFromDate){
                    tvToDate.setText(dateStr);
                    selectedToDate = selectedFromDate;
                }
            }
        });

        // Picked dates are only applied in the callback above.
        datePickerDialogFragment.show(getFragmentManager(), null);

    }

    @OnClick(R.id.toDateLayout)
    public void onToDateClick(){

        final DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();

        // Skipped while the from date is still zero, meaning it was never set.
        if (selectedFromDate != 0)
        datePickerDialogFragment.disablePastDate(selectedFromDate);

        datePickerDialogFragment.setOnDateSelected(new DatePickerDialogFragment.OnDateSelected() {
            @Override
            public void onAppDate(int year, int month, int day, String dateStr) {

                tvToDate.setText(dateStr);

                // Stored so that a later from-date pick compares against this day.
                selectedToDate = Utils.getMillisFromDateOnly(dateStr, AppConstants.APP_DATE_FORMAT);

                // An empty from field takes the same day, which gives a one-day range.
                if(tvFromDate.getText().toString().isEmpty()){
                    tvFromDate.setText(dateStr);
                    selectedFromDate = selectedToDate;
                }
            }
        });
        datePickerDialogFragment.show(getFragmentManager(), null);
    }

    @OnClick(R.id.btnFetch)
    protected void onClickFetchBtn(){
        requestData();
    }
    /**
     * Does nothing here. The attendance and expense fragments override it to start their own
     * request.
     */
    protected void requestData(){}
}
