/*
 * Shows the list of report types and opens ReportActivity for the one tapped. The selected list
 * position decides which report-type constant goes into the bundle passed to that activity.
 */
package com.milevex.ui.reports;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.ui.AppBaseActivity;

import java.util.Arrays;
import java.util.List;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

public class ReportsListActivity extends AppBaseActivity {

    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvTitle;
    @BindView(R.id.rvReports)
    protected RecyclerView rvReports;
    @BindView(R.id.iBtnBack)
    protected ImageButton iBtnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_list);
        // Must run before setUpList and the title and button setup, which all use the bound views.
        ButterKnife.bind(this);
        setUpList();
        tvTitle.setText(R.string.reports);
        iBtnBack.setVisibility(View.VISIBLE);
        loadProfileImage(imvPersonImage, R.drawable.ic_user);
    }

    private void setUpList() {
        // The order here fixes the positions that the listener below maps to report types.
        List<String> menuTitles= Arrays.asList("Attendance","Leaves","Expenses");
        ReportsListAdapter adapter=new ReportsListAdapter(this, menuTitles, new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object entity, int position) {
                Bundle bundle=new Bundle();
                // Position 0 means Attendance, 1 Leaves and 2 Expenses. Any other position still
                // launches ReportActivity, but with an empty bundle.
                if(position==0){
                    bundle.putInt(AppBundleConstants.REPORT_TYPE,AppBundleConstants.REPORT_ATTENDANCE);
                }else if (position==1){
                    bundle.putInt(AppBundleConstants.REPORT_TYPE,AppBundleConstants.REPORT_LEAVE);
                }else if (position ==2) {
                    bundle.putInt(AppBundleConstants.REPORT_TYPE, AppBundleConstants.REPORT_EXPENSE);
                }
                launchActivity(ReportActivity.class,bundle);
            }
        });
        rvReports.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvReports.setAdapter(adapter);
    }

    /**
     * The back button only closes this activity.
     */
    @OnClick(R.id.iBtnBack)
    protected void onClickBack() {
        finish();
    }
}
