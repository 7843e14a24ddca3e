/*
 * Hosts one time-off screen at a time, picked by an integer key read from the intent's nested
 * bundle, and swaps the matching fragment into the container. The shown fragment is kept in
 * mCurrentFragment so that alert actions and activity results can be passed on to it.
 */
package com.milevex.ui.timeoff;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.ui.AppBaseActivity;
import com.milevex.ui.timeoff.encash.TimeOffEncashFragment;
import com.milevex.ui.timeoff.leave.ApplyEditLeaveFragment;
import com.milevex.ui.timeoff.leave.LeavesListFragment;
import com.milevex.ui.timeoff.leave.PendingLeaveSummaryFragment;

import teldavio.khakhrani.miscellaneous.base.BaseFragment;

public class TimeOffActionsActivity extends AppBaseActivity {

    @BindView(R.id.container)
    protected FrameLayout layout;
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_off_actions_activity);
        ButterKnife.bind(this);
        // The extras must carry a Bundle under AppBundleConstants.BUNDLE; it is kept in a field
        // because startFragment later reads it and may add to it.
        bundle = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE);
        // getInt returns 0 when FRAGMENT_KEY is absent, so a key that matches no case leaves the
        // container empty.
        startFragment(bundle.getInt(AppBundleConstants.FRAGMENT_KEY));
    }

    @Override
    protected void setLang() {

    }

    /**
     * Only the apply-leave screen receives the launch bundle; the other three fragments are
     * created with no arguments, and an unknown key shows nothing.
     */
    public void startFragment(int fragID) {
        switch (fragID) {
            case AppBundleConstants.FRAGMENT_APPLY_LEAVE:
                // default to "add leave" mode unless the caller chose one
                if (!bundle.containsKey(AppBundleConstants.SCREEN_MODE)) {
                    bundle.putInt(AppBundleConstants.SCREEN_MODE, AppBundleConstants.CREATE_MODE);
                }
                // The same bundle, now holding SCREEN_MODE, is passed on so the caller's other
                // extras also reach the fragment.
                showFragment(ApplyEditLeaveFragment.getNewInstance(bundle));
                break;

            case AppBundleConstants.FRAGMENT_LEAVE_ENCASH:
                showFragment(new TimeOffEncashFragment());
                break;

            case AppBundleConstants.FRAGMENT_LEAVES_VIEW_EDIT:
                showFragment(new LeavesListFragment());
                break;

            case AppBundleConstants.FRAGMENT_LEAVE_SUMMARY:
                showFragment( new PendingLeaveSummaryFragment());
                break;
        }
    }

    private void showFragment(BaseFragment mCurrentFragment) {
        // Recorded before the swap so that onActionDone and onActivityResult reach the fragment
        // just shown.
        this.mCurrentFragment = mCurrentFragment;
        changeFragment(mCurrentFragment, R.id.container);
    }

    @Override
    public void onActionDone(int actionID) {
        super.onActionDone(actionID);
        // Each alert action goes through the base handling first and is then passed to the current
        // fragment.
        mCurrentFragment.onAlertDismiss(actionID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a LeavesListFragment gets results passed on; any other fragment type is skipped
        // here.
        if (mCurrentFragment != null)
            if (mCurrentFragment instanceof LeavesListFragment)
                ((LeavesListFragment) mCurrentFragment).onActivityResult(requestCode, resultCode, data);
    }
}
