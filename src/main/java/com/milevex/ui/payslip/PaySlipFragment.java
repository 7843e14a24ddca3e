/*
 * Shows an employee's pay slip for a month picked from a spinner. When the view is created it
 * reads the company and employee codes from the session, fills the spinner with a placeholder
 * entry and asks the network controller for the processed periods. Replies arrive as ListDataEvent
 * objects in onEvent. The period reply refills monthList, reversed, with the placeholder appended
 * again at the end. Picking any entry other than the placeholder requests that period's slip,
 * whose items become one adapter section per element type, and the total shown is the payable
 * amounts minus those of element type 2.
 */
package com.milevex.ui.payslip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.models.payslipdoms.PaySlipItem;
import com.milevex.data.models.payslipdoms.PaySlipProcessPeriod;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class PaySlipFragment extends AppBaseFragment {

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;
    @BindView(R.id.salaryLayout)
    protected View salaryLayout;

    @BindView(R.id.tvSalaryTitle)
    protected TextView tvSalaryTitle;

    @BindView(R.id.tvFixedSalaryTitle)
    protected TextView tvFixedSalaryTitle;

    @BindView(R.id.tvFixedSalary)
    protected TextView tvFixedSalary;

    @BindView(R.id.tvOverTimeTitle)
    protected TextView tvOverTimeTitle;

    @BindView(R.id.tvOverTime)
    protected TextView tvOverTime;

    @BindView(R.id.tvBonusTitle)
    protected TextView tvBonusTitle;

    @BindView(R.id.tvBonus)
    protected TextView tvBonus;

    @BindView(R.id.tvHourlySalaryTitle)
    protected TextView tvHourlySalaryTitle;

    @BindView(R.id.tvHourlySalary)
    protected TextView tvHourlySalary;

    @BindView(R.id.compensationLayout)
    protected View compensationLayout;

    @BindView(R.id.tvCompensationTitle)
    protected TextView tvCompensationTitle;

    @BindView(R.id.tvMileageTitle)
    protected TextView tvMileageTitle;

    @BindView(R.id.tvMileage)
    protected TextView tvMileage;

    @BindView(R.id.tvHouseRentAllowanceTitle)
    protected TextView tvHouseRentAllowanceTitle;

    @BindView(R.id.tvHouseRentAllowance)
    protected TextView tvHouseRentAllowance;


    @BindView(R.id.tvMedicalAllowanceTitle)
    protected TextView tvMedicalAllowanceTitle;

    @BindView(R.id.tvMedicalAllowance)
    protected TextView tvMedicalAllowance;

    @BindView(R.id.tvUtilityAllowanceTitle)
    protected TextView tvUtilityAllowanceTitle;

    @BindView(R.id.tvUtilityAllowance)
    protected TextView tvUtilityAllowance;

    @BindView(R.id.deductionsLayout)
    protected View deductionsLayout;

    @BindView(R.id.tvDeductionsTitle)
    protected TextView tvDeductionsTitle;

    @BindView(R.id.tvProvidentFundTitle)
    protected TextView tvProvidentFundTitle;

    @BindView(R.id.tvProvidentFund)
    protected TextView tvProvidentFund;

    @BindView(R.id.tvEOBITitle)
    protected TextView tvEOBITitle;

    @BindView(R.id.tvEOBI)
    protected TextView tvEOBI;

    @BindView(R.id.tvIncomeTaxTitle)
    protected TextView tvIncomeTaxTitle;

    @BindView(R.id.tvIncomeTax)
    protected TextView tvIncomeTax;

    @BindView(R.id.tvLoanDeductionTitle)
    protected TextView tvLoanDeductionTitle;

    @BindView(R.id.tvLoanDeduction)
    protected TextView tvLoanDeduction;

    @BindView(R.id.totalSalaryLayout)
    protected View totalSalaryLayout;

    @BindView(R.id.tvTotalSalaryTitle)
    protected TextView tvTotalSalaryTitle;

    @BindView(R.id.tvTotalSalary)
    protected TextView tvTotalSalary;

    @BindView(R.id.rlLayoutForMonthsSpinner)
    protected RelativeLayout rlLayoutForMonthsSpinner;

    @BindView(R.id.spSelectMonth)
    protected Spinner spSelectMonth;

    @BindView(R.id.tvTotalSumAmount)
    protected TextView tvTotalSumAmount;

    @BindView(R.id.tvTotalSum)
    protected TextView tvTotalSumLabel;

    @BindView(R.id.rvPaySlip)
    protected RecyclerView rvPaySlip;

    /**
     * Backs the month spinner. After setUpMonthSpinner runs, its last entry is the placeholder
     * with period code "-1", so real periods sit at positions 0 to size-2.
     */
    private List<PaySlipProcessPeriod> monthList = new ArrayList<>();

    /**
     * Read once from the session in onViewCreated and sent with every pay slip request.
     */
    private String companyCode;
    private String employeeCode;

    /**
     * Created in setAdapter, and its sections are replaced on each pay slip reply.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.pay_slip_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Must run before any bound view, such as tvMainText, is touched below.
        mUnbinder = ButterKnife.bind(this, view);

        tvMainText.setText(R.string.pay_slip);
        iBtnBack.setVisibility(View.VISIBLE);

        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        employeeCode = AppSession.getInstance().getUserSecurityHeader().mEmployeeCode;

        // The spinner is set up first so it shows the placeholder while the periods load. The
        // adapter exists before any pay slip request, because those requests only come from
        // spinner selections.
        setUpMonthSpinner();
        requestProcessedPeriodList();
        setAdapter();
    }

    private void setAdapter() {
        sectionAdapter = new SectionedRecyclerViewAdapter();

        rvPaySlip.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPaySlip.setAdapter(sectionAdapter);
    }

    /**
     * Called once at start and again after each period list arrives, so the placeholder is only
     * added when it is not already last. Each call attaches a new adapter and replaces the
     * listener.
     */
    private void setUpMonthSpinner() {

        // The "Select Month" placeholder is kept as the last entry of the list
        if (monthList.size() == 0 || !monthList.get(monthList.size() - 1).periodCode.equals("-1")) {
            // Period code "-1" marks this entry, and the listener never requests a slip for its
            // position.
            PaySlipProcessPeriod label = new PaySlipProcessPeriod();
            label.periodTitle = "Select Month";
            label.periodCode = "-1";

            monthList.add(label);
        }

        SpinnerAdapter monthAdapter = new SpinnerAdapter(getContext(), R.layout.item_spinner, monthList);

        spSelectMonth.setAdapter(monthAdapter);
        // Selecting the last position shows the placeholder, so a previously chosen month is not
        // kept after a reload.
        spSelectMonth.setSelection(monthList.size() - 1);

        spSelectMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The background is reset on every selection, placeholder included.
                rlLayoutForMonthsSpinner.setBackgroundResource(R.drawable.spinner_background);

                // The last position is the placeholder, so selecting it sends no request,
                // including the selection made by setSelection above. With 3 periods, positions 0
                // to 2 request slips and position 3 does nothing.
                if (position != monthList.size() - 1) {

                    PaySlipProcessPeriod processPeriod = monthList.get(position);

                    requestPaySlip(processPeriod.periodCode);
                }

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
     * The reply comes back as a PAY_SLIP_PROCESSESED_LIST event. Without a connection only an
     * alert is shown, and the spinner keeps just the placeholder.
     */
    private void requestProcessedPeriodList() {

        if (NetworkConnection.isConnection(getActivity())) {

            showProgressDialog(R.string.please_wait);

            NetworkController.getInstance().getPaySlipProcessPeriods();

        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * The reply comes back as a PAY_SLIP event, whose handler dismisses the progress dialog shown
     * here.
     */
    private void requestPaySlip(String periodCode) {


        if (NetworkConnection.isConnection(getActivity())) {

            showProgressDialog(R.string.please_wait);

            NetworkController.getInstance().getSalarySlip(companyCode, employeeCode, periodCode);

        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * Receives both reply types. Each branch dismisses the progress dialog its request opened,
     * whether the call succeeded or failed.
     */
    @Subscribe
    public void onEvent(ListDataEvent event) {

        if (event.getEventId() == EventsIds.PAY_SLIP_PROCESSESED_LIST) {

            if (event.getStatus()) {

                // Clearing also drops the old placeholder, and setUpMonthSpinner appends a fresh
                // one after the reversed periods.
                monthList.clear();
                List<PaySlipProcessPeriod> list = event.listData;

                monthList.addAll(list);

                // The spinner lists the periods in the opposite order from the reply.
                Collections.reverse(monthList);

                setUpMonthSpinner();

            } else {
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }

            dismissProgress();
        } else if (event.getEventId() == EventsIds.PAY_SLIP) {

            // Sections are cleared before the status is checked, so a failed or empty reply leaves
            // the list empty rather than showing the previous month.
            sectionAdapter.removeAllSections();
            sectionAdapter.notifyDataSetChanged();

            dismissProgress();

            if (event.getStatus()) {

                List<PaySlipItem> list = event.listData;

                // An empty successful reply shows an alert, and the total text keeps its previous
                // value.
                if (list.isEmpty()) {
                    showAlert(-1, getString(R.string.no_data_found), getString(R.string.ok));
                } else {

                    loadPaySlipData(list);

                }
            } else {
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }
        }
    }

    /**
     * Groups items by elementTypeID in order of first appearance and adds one section per group,
     * then writes the net total. For items (type 1, 1000), (type 2, 200), (type 1, 500), the
     * sections are type 1 then type 2, and the total is 1500 - 200 = 1,300.00.
     */
    private void loadPaySlipData(List<PaySlipItem> list) {

        // elementTypeIds keeps the first-seen order, which the HashMap alone does not. The map
        // holds each type's items in reply order.
        List<Integer> elementTypeIds = new ArrayList<>();
        HashMap<Integer, ArrayList<PaySlipItem>> payslipDataMap = new HashMap<>();

        // Only the first item's currency title is used, wrapped in parentheses for the total
        // label.
        String currency = "";

        Double totalPayableAmount = 0d;
        Double totalReoverableAmount = 0d;

        boolean isInitialItem = true;

        for (PaySlipItem paySlipItem : list) {

            // The first item always starts a new group and also supplies the currency.
            if (isInitialItem) {
                isInitialItem = false;

                ArrayList<PaySlipItem> itemList = new ArrayList<>();
                itemList.add(paySlipItem);

                currency = "(" + paySlipItem.curTitle + ")";

                payslipDataMap.put(paySlipItem.elementTypeID, itemList);
                elementTypeIds.add(paySlipItem.elementTypeID);

            } else {

                // Later items either join their type's group or start a new one, which also
                // appends the type to the order list.
                if (payslipDataMap.containsKey(paySlipItem.elementTypeID)) {

                    ArrayList<PaySlipItem> itemList = payslipDataMap.get(paySlipItem.elementTypeID);
                    itemList.add(paySlipItem);

                    payslipDataMap.put(paySlipItem.elementTypeID, itemList);
                } else {

                    ArrayList<PaySlipItem> itemList = new ArrayList<>();
                    itemList.add(paySlipItem);

                    payslipDataMap.put(paySlipItem.elementTypeID, itemList);
                    elementTypeIds.add(paySlipItem.elementTypeID);
                }
            }
        }

        sectionAdapter.removeAllSections(); //Used to clear the current data

        for (Integer elementTypeId : elementTypeIds) {

            List<PaySlipItem> dataList = payslipDataMap.get(elementTypeId);
            // Every group is created holding one item, so get(0) always exists and gives the
            // section title.
            sectionAdapter.addSection(new PaySlipSection(dataList.get(0).elementTypeName, dataList));

            for (PaySlipItem paySlipItem : dataList) {
                // Element type 2 holds the recoverable (deducted) amounts
                if (elementTypeId == 2) {
                    // Amounts of every other type add to the payable total instead.
                    totalReoverableAmount += paySlipItem.amount;
                } else {
                    totalPayableAmount += paySlipItem.amount;
                }

            }
        }

        tvTotalSumLabel.setText(getString(R.string.total) + " " + currency);
        // Formats with two decimals and the default locale's grouping separators, so 1300.5
        // becomes 1,300.50 in an English locale.
        tvTotalSumAmount.setText(String.format("%,.2f", totalPayableAmount - totalReoverableAmount));

        // Refreshes the list only after all sections are in place.
        sectionAdapter.notifyDataSetChanged();

    }

    private void clearPaySlipData() {

    }

}
