/*
 * Hosts one feature screen chosen by the launching intent: onCreate reads an int key from a nested
 * bundle, and startFragment maps it to a fragment placed in the container view. Most keys show a
 * fragment in place, while the org-hierarchy key opens OrgHierarchyActivity and closes this one.
 * Every fragment shares the same container.
 */
package com.milevex.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.orghierarchy.OrgHierarchyActivity;
import com.milevex.ui.AppBaseActivity;
import com.milevex.ui.approval.ApprovalFragment;
import com.milevex.ui.expenses.ExpensesFragment;
import com.milevex.ui.fragments.AlertsFragment;
import com.milevex.ui.fragments.InterviewFragment;
import com.milevex.ui.fragments.ReportFragment;
import com.milevex.ui.fragments.SettingsFragment;
import com.milevex.ui.fragments.TeamFragment;
import com.milevex.ui.payslip.PaySlipFragment;
import com.milevex.ui.timeoff.TimeOffFragment;
import com.milevex.ui.timesheet.TimeSheetHostFragment;

import teldavio.khakhrani.miscellaneous.base.BaseFragment;

public class TimeOffActivity extends AppBaseActivity {

    @BindView(R.id.container)
    protected FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_off_activity);
        ButterKnife.bind(this);

        // The extras must carry a nested bundle under the BUNDLE key, and an absent FRAGMENT_KEY
        // reads as 0 from Bundle.getInt.
        Bundle bundle = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE);
        startFragment(bundle.getInt(AppBundleConstants.FRAGMENT_KEY));
    }

    /**
     * An index that matches no case changes nothing, so on first launch the container stays empty.
     */
    public void startFragment(int index) {
        switch (index) {
            case AppBundleConstants.FRAGMENT_TIME_OFF:
                showFragment(new TimeOffFragment());
                break;
            case AppBundleConstants.FRAGMENT_TIME_SHEET:
                showFragment(new TimeSheetHostFragment());
                break;
            case AppBundleConstants.FRAGMENT_ORG_HIERARCHY:
                // the hierarchy's levels live in OrgHierarchyActivity, which hosts the fragment
                launchActivity(OrgHierarchyActivity.class);
                // Finishing keeps this host, which would show an empty container, out of the back
                // stack.
                finish();
                break;
            case AppBundleConstants.FRAGMENT_TEAM:
                showFragment(new TeamFragment());
                break;
            case AppBundleConstants.FRAGMENT_PAYSLIP:
                showFragment(new PaySlipFragment());
                break;
            case AppBundleConstants.FRAGMENT_EXPENSES:
                showFragment(new ExpensesFragment());
                break;
            case AppBundleConstants.FRAGMENT_REPORT:
                showFragment(new ReportFragment());
                break;
            case AppBundleConstants.FRAGMENT_APPROVAL:
                showFragment(new ApprovalFragment());
                break;
            case AppBundleConstants.FRAGMENT_SETTINGS:
                showFragment(new SettingsFragment());
                break;
            case AppBundleConstants.FRAGMENT_INTERVIEWS:
                showFragment(new InterviewFragment());
                break;
            case AppBundleConstants.FRAGMENT_ALERTS:
                showFragment(new AlertsFragment());
                break;
        }
    }

    /**
     * Every fragment goes through changeFragment with the container id, so each one fills the same
     * FrameLayout.
     */
    private void showFragment(BaseFragment fragment) {
        changeFragment(fragment, R.id.container);
    }

    @Override
    protected void setLang() {

    }
}
