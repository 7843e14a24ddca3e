/*
 * Hosts one of three report screens, chosen by a report type int carried in a nested bundle of the
 * launching intent's extras, and sets the title bar to match. After the layout is inflated and the
 * views are bound, the matching fragment is placed into the fragment container. Attendance is the
 * default when the type key is absent. The back button in the title bar only finishes the
 * activity.
 */
package com.milevex.ui.reports;

import android.os.Bundle;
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

public class ReportActivity extends AppBaseActivity {

    @BindView(R.id.iBtnBack)
    protected ImageButton iBtnBack;
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvTitle;

    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // Binding has to come before the views are used below, since the annotated fields stay
        // null until then.
        ButterKnife.bind(this);
        iBtnBack.setVisibility(View.VISIBLE);
        String title="Report";

        if(getIntent().getExtras()!=null) {
            // The type is read from the bundle stored under the BUNDLE key, not from the extras
            // themselves, so extras that lack that inner bundle fail here.
            int reportType = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE).getInt(AppBundleConstants.REPORT_TYPE,AppBundleConstants.REPORT_ATTENDANCE);

            // A type that matches none of the three branches adds no fragment and leaves the title
            // as Report.
            if (reportType == AppBundleConstants.REPORT_ATTENDANCE) {
                changeFragment(ReportAttendanceFragment.newInstance(), R.id.fragmentContainer);
                title = getString(R.string.attendance);
            } else if (reportType == AppBundleConstants.REPORT_LEAVE) {
                changeFragment(ReportLeavesFragment.newInstance(), R.id.fragmentContainer);
                title = getString(R.string.leaves);
            } else if (reportType == AppBundleConstants.REPORT_EXPENSE) {
                changeFragment(ReportExpenseFragment.newInstance(), R.id.fragmentContainer);
                title = getString(R.string.expenses);
            }
        }

        loadProfileImage(imvPersonImage, R.drawable.ic_user);
        tvTitle.setText(title);
    }

    @OnClick(R.id.iBtnBack)
    protected void onClickedBack(){
        finish();
    }

}
