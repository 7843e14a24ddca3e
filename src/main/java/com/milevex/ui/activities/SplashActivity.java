/*
 * Chooses the first screen once the splash delay ends. If a stored profile and the logged-in flag
 * are both present, the saved profile, security header and company base URLs are decoded from JSON
 * into AppSession and HomeActivity opens; otherwise LoginActivity opens. onCreate starts the delay
 * with runDelay, and onDelayComplete holds the decision.
 */
package com.milevex.ui.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.models.CompanyBaseUrls;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.network.ProfileData;

import teldavio.khakhrani.miscellaneous.base.SplashBase;

public class SplashActivity extends SplashBase {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);
        runDelay();
    }

    @Override
    protected void onDelayComplete() {
        String profile = AppSharedPreferences.getInstance(this).getUserData();
        boolean isLoggedIn = AppSharedPreferences.getInstance(this).getIsLoggedIn();


        if (profile != null && isLoggedIn) {

            Gson gson = new Gson();

            String userSecurityHeader = AppSharedPreferences.getInstance(this).getSecurityHeader();
            ProfileData profileData = gson.fromJson(profile, ProfileData.class);
            UserSecurityHeader securityHeader = gson.fromJson(userSecurityHeader, UserSecurityHeader.class);


            AppSession.getInstance().setUserSecurityHeader(securityHeader);
            AppSession.getInstance().setUserData(profileData);


            // The stored API URL already ends in "/api/", added by LoginActivity before saving, so
            // it is used as is.
            CompanyBaseUrls companyBaseUrls = gson.fromJson(AppSharedPreferences.getInstance(this).geBaseUrl(),CompanyBaseUrls.class);

            AppSession.getInstance().setBaseUrl(companyBaseUrls.instanceAPIURL);
            AppSession.getInstance().setFileBaseUrl(companyBaseUrls.instanceFileServerURL);

            launchActivity(HomeActivity.class);

            // The cached data
        } else {
            // No Cache Data
            launchActivity(LoginActivity.class);
        }
        // The splash finishes on both paths, so back never returns to it.
        finish();

    }

    @Override
    protected void setLang() {

    }
}
