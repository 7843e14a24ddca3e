/*
 * Home screen: it shows DashBoardMainFragment in the container and may open a second screen from
 * notification data. When the activity is launched from a notification, the nested bundle's route,
 * code and screen id pick an Intent through NotificationActivityFactory, which is started on top
 * of the dashboard. The Firebase device token is read and logged. Back asks for confirmation
 * before finishing. setUpTabs and tempRequestUpdateToken are not called from any code in this
 * class.
 */
package com.milevex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.milevex.AppUtils.NotificationActivityFactory;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.models.UpdateDeviceToken;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.AppBaseActivity;
import com.milevex.ui.fragments.DashBoardMainFragment;

import teldavio.khakhrani.miscellaneous.base.BaseFragment;
import teldavio.khakhrani.miscellaneous.dialogs.AlertOptionDialog;
import teldavio.khakhrani.miscellaneous.util.DialogUtils;

public class HomeActivity extends AppBaseActivity {

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.container)
    protected View container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        ButterKnife.bind(this);

        // The dashboard is shown first, so the notification screen opens above it and back returns
        // to the dashboard.
        showFragment(new DashBoardMainFragment());
        if(getIntent().getExtras()!=null){
            // Notification data is nested under the BUNDLE key, not stored directly in the extras.
            Bundle b = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE);
            // Only the presence of FROM_NOTIFICATION matters; its value is never read.
            if(b != null && b.containsKey(AppBundleConstants.FROM_NOTIFICATION)){
                String route = b.getString(AppBundleConstants.TYPE);
                String code = b.getString(AppBundleConstants.APPLICATION_CODE);
                // getInt gives 0 when SCREEN_ID is absent.
                int screenId = b.getInt(AppBundleConstants.SCREEN_ID);
                Intent intent = new NotificationActivityFactory().getActivityIntent(this,route,code,screenId);
                // A route the factory does not map gives null, and then no screen is opened.
                if(intent!=null){
                    startActivity(intent);
                }
            }
        }
        // getToken can return null before registration finishes. Null or empty becomes "-1", but
        // only for the log line below.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        if(deviceToken==null||deviceToken.isEmpty())
            deviceToken = "-1";
        Log.d("Login","device Token "+deviceToken);

        // Reads the token again without the "-1" substitution, so this line can log null.
        Log.d("FBId", "fbid : "+FirebaseInstanceId.getInstance().getToken());
    }

    @Override
    public void onBackPressed(){
        // Yes finishes the activity. No does nothing, so the activity stays open.
        DialogUtils.showChoiceDialog(this, 1, "",
                getString(R.string.do_you_really_want_to_exit), getString(R.string.yes), getString(R.string.no),
                new AlertOptionDialog.DialogActionSelectedListener() {
                    @Override
                    public void onSelectedPositive() {
                        finish();
                    }

                    @Override
                    public void onSelectedNegative() {

                    }
                });
    }




    /**
     * Adds five tabs, one for each icon in array order. The selection listener has empty
     * callbacks, so tabs do not change content.
     */
    private void setUpTabs() {
        int[] icons = {R.drawable.ic_menu,R.drawable.tick,R.drawable.messages,R.drawable.clock,
                R.drawable.info};
        for (int i = 0;i< icons.length;i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setIcon(icons[i]);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * All fragments go into R.id.container through the base class's changeFragment.
     */
    private void showFragment(BaseFragment fragment){
        changeFragment(fragment,R.id.container);
    }

    /**
     * A null token is sent as an empty string here, unlike the "-1" in onCreate. The session must
     * already hold a security header, since its userId is read.
     */
    private void tempRequestUpdateToken(){
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        if(deviceToken==null)
            deviceToken="";
        UpdateDeviceToken updateDeviceToken = new UpdateDeviceToken(
                AppSession.getInstance().getUserSecurityHeader().userId,deviceToken);
        NetworkController.getInstance().updateDeviceToken(updateDeviceToken);
    }


    @Override
    protected void setLang() {
    }
}
