/*
 * Profile screen for another user, built on UserProfileBaseActivity, which loads the profile into
 * userData; its call and email actions use that loaded data. A call needs CALL_PHONE: when the
 * permission is missing it is requested, and the result callback reruns the call handler once it
 * is granted. Each handler checks the contact value and shows a toast when it is absent or fails
 * the pattern check.
 */
package com.milevex.ui.userprofile;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.milevex.R;
import com.milevex.local.AppUtils;

import teldavio.khakhrani.miscellaneous.util.PermissionUtils;
import teldavio.khakhrani.miscellaneous.util.RegexComparison;

public class OtherUserProfileActivity extends UserProfileBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_CALL:
                // Only an explicit grant of the single requested permission retries the call; a
                // denial or an empty result does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onClickedInitiateCall();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.imvCall, R.id.btnCall})
    public void onClickedInitiateCall() {
        // Nothing happens until a profile with its user info has been loaded.
        if (userData == null || userData.userInfo == null) return;
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CALL_PHONE)) {
            // Order matters: an empty number shows "no contact" rather than "invalid", and only a
            // number that passes isValidPhoneNo is dialed.
            if (userData.userInfo.mobileNo == null || userData.userInfo.mobileNo.isEmpty()) {
                showToast(getString(R.string.no_contact_found));
            } else if (RegexComparison.isValidPhoneNo(userData.userInfo.mobileNo)) {
                AppUtils.makeCall(this, userData.userInfo.mobileNo);
            } else {
                showToast(getString(R.string.invalid_contact_number) + " :" + userData.userInfo.mobileNo);
            }
        } else {
            PermissionUtils.askPermission(this, PermissionUtils.PERMISSION_CALL, Manifest.permission.CALL_PHONE);
        }
    }

    @OnClick({R.id.imvEmail, R.id.btnSendEmail})
    public void onClickedSendEmail() {
        if (userData == null || userData.userInfo == null) return;
        if (userData.userInfo.email == null || userData.userInfo.email.isEmpty()) {
            showToast(getString(R.string.no_email_found));
        } else if (RegexComparison.isValidEmail(userData.userInfo.email)) {
            AppUtils.sendEmail(this, userData.userInfo.email);
        } else {
            // The rejected value is appended after " :" so the user sees exactly what failed the
            // check.
            showToast(getString(R.string.invalid_email_address) + " :" + userData.userInfo.email);
        }
    }

}
