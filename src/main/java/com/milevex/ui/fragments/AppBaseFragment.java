package com.milevex.ui.fragments;

import android.os.Bundle;
import android.widget.ImageButton;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.data.AppSession;
import com.milevex.ui.userprofile.PersonalProfileActivity;

import teldavio.khakhrani.miscellaneous.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shared base for the app's fragments: the title bar's back button and the way to the signed-in
 * user's profile.
 */
public class AppBaseFragment extends BaseFragment {

    protected ImageButton iBtnBack;

    protected void launchProfileActivity() {
        Bundle bundle = new Bundle();
        bundle.putLong(AppBundleConstants.ID, AppSession.getInstance().getUserSecurityHeader().userId);
        launchActivity(PersonalProfileActivity.class, bundle);
    }

    /**
     * Lets fragments without handlers register with EventBus.
     */
    @Subscribe
    public void emptyEvent(String event) {
    }
}
