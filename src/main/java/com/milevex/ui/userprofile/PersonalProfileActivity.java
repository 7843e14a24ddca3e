/*
 * Profile screen for the signed-in user. On create it shows email and phone directly, hides the
 * contact section and action buttons, and fills the fields from the session header and the session
 * profile data. When the base class later loads a profile, the loaded name and picture are copied
 * into the session header, which is then saved as JSON in shared preferences.
 */
package com.milevex.ui.userprofile;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.network.ProfileData;
import com.milevex.data.models.userprofile.UserDetailData;

public class PersonalProfileActivity extends UserProfileBaseActivity {
    private ProfileData profileData;
    private UserSecurityHeader userSecurityHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Runs after super.onCreate has bound the views, so session values show at once; any
        // server response later overwrites the same fields through loadProfileData.
        loadData();
    }

    @Override
    protected void loadProfileData(UserDetailData data) {
        super.loadProfileData(data);
        if (data != null && data.userInfo != null) {
            AppSession.getInstance().getUserSecurityHeader().mPicture = data.userInfo.picture;
            AppSession.getInstance().getUserSecurityHeader().mEmployeeName = data.userInfo.name;
            AppSharedPreferences.getInstance(this)
                    .saveSecurityHeader(new Gson().toJson(AppSession.getInstance().getUserSecurityHeader()));
        }
    }

    private void init() {
        tvEmailAddress.setVisibility(View.VISIBLE);
        tvPhoneNumber.setVisibility(View.VISIBLE);
        viewContactInfo.setVisibility(View.GONE);
        btnCall.setVisibility(View.GONE);
        btnSendEmail.setVisibility(View.GONE);
    }

    private void loadData() {
        userSecurityHeader = AppSession.getInstance().getUserSecurityHeader();
        profileData = AppSession.getInstance().getUserData();
        // Concatenating with "" renders a null value as the word null on screen.
        tvEmailAddress.setText(userSecurityHeader.mUserName + "");
        tvPhoneNumber.setText(profileData.mMobile + "");
        loadProfileImage(imvUserProfile, R.drawable.ic_user);
        tvUserName.setText(userSecurityHeader.mEmployeeName + "");
        tvJobTitle.setText(profileData.mJobTitle + "");
        tvAddress.setText(profileData.mLocation + "");
        tvDob.setText(profileData.mDOB + "");
    }

}
