/*
 * Shared screen for viewing a user profile. onCreate inflates and binds the layout, reads a user
 * id from a nested bundle in the intent extras and, when the id is non-zero and the device is
 * online, asks NetworkController for that user's details. The answer arrives as a USER_BY_ID event
 * in onEvent, which stores it in userData and renders it through loadProfileData, and subclasses
 * override that method to add work. The manager, org hierarchy and full-screen image actions all
 * read userData, so before the response arrives they show a message or do nothing.
 */
package com.milevex.ui.userprofile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.UserInfo;
import com.milevex.data.models.userprofile.UserDetailData;
import com.milevex.data.network.NetworkController;
import com.milevex.orghierarchy.OrgHierarchyActivity;
import com.milevex.ui.AppBaseActivity;

import teldavio.khakhrani.miscellaneous.dialogs.FullScreenImageDialog;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.Subscribe;

public class UserProfileBaseActivity extends AppBaseActivity {

    @BindView(R.id.btnCall)
    protected Button btnCall;
    @BindView(R.id.btnSendEmail)
    protected Button btnSendEmail;
    @BindView(R.id.viewManager)
    protected LinearLayout viewManager;
    @BindView(R.id.viewContactInfo)
    protected LinearLayout viewContactInfo;
    @BindView(R.id.viewAddress)
    protected LinearLayout viewAddress;
    @BindView(R.id.imvManager)
    protected ImageView imvManager;
    @BindView(R.id.imvCall)
    protected ImageView imvCall;
    @BindView(R.id.imvSMS)
    protected ImageView imvSMS;
    @BindView(R.id.imvEmail)
    protected ImageView imvEmail;
    @BindView(R.id.imvUserProfile)
    protected ImageView imvUserProfile;
    @BindView(R.id.layoutCall)
    protected LinearLayout layoutCall;
    @BindView(R.id.layoutSMS)
    protected LinearLayout layoutSMS;
    @BindView(R.id.layoutEmail)
    protected LinearLayout layoutEmail;
    @BindView(R.id.layoutContactInfo)
    protected LinearLayout contactInfo;

    @BindView(R.id.tvEmailAddress)
    protected TextView tvEmailAddress;
    @BindView(R.id.tvPhoneNumber)
    protected TextView tvPhoneNumber;

    @BindView(R.id.tvDob)
    protected TextView tvDob;
    @BindView(R.id.tvWelcomeNote)
    protected TextView tvUserName;
    @BindView(R.id.tvBasicIntro)
    protected TextView tvJobTitle;
    @BindView(R.id.tvAddress)
    protected TextView tvAddress;
    @BindView(R.id.tvManagerName)
    protected TextView tvManagerName;

    @BindView(R.id.tvContactInfoLabel)
    protected TextView tvContactInfoLabel;
    @BindView(R.id.tvContactInfo)
    protected TextView tvContactInfo;
    @BindView(R.id.expandable_layout)
    protected ExpandableLayout expandableLayout;

    /**
     * Stays 0 when no id was passed, and in that case no request is made.
     */
    protected long userId;
    /**
     * True only while a request is outstanding, so onEvent ignores USER_BY_ID events this screen
     * did not ask for and handles each reply once.
     */
    private boolean requestedProfile = false;
    /**
     * Null until a successful response; it is package-private so OtherUserProfileActivity's
     * handlers can read it.
     */
    UserDetailData userData = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            // The id is read from a nested bundle under BUNDLE; a missing ID key yields 0, which
            // skips the request.
            userId = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE).getLong(AppBundleConstants.ID);
            if (userId != 0) {
                requestUserProfileById(userId);
            }
        }
    }

    protected void loadProfileData(UserDetailData data) {
        // Callers must pass non-null data, because its fields are read without a check.
        UserInfo userInfo = data.userInfo;
        if (userInfo != null) {
            // The server date is reformatted for display, so a birth date of 5 March 1990 shows as
            // Mar 05, 1990.
            tvDob.setText("" + Utils.convertDateFormat(userInfo.dOB, AppConstants.SERVER_DATE_FORMAT, "MMM dd, yyyy"));
            tvEmailAddress.setText(userInfo.email + "");
            tvUserName.setText(userInfo.name + "");
            tvPhoneNumber.setText(userInfo.mobileNo + "");
            // The picture URL is the profile directory base URL followed by the stored file name;
            // the placeholder shows while loading and on error, and the image is cropped to a
            // circle.
            Glide.with(this)
                    .load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + userInfo.picture)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_user))
                    .apply(new RequestOptions().error(R.drawable.ic_user))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imvUserProfile);
            tvJobTitle.setText(userInfo.jobTitle + "");
            String text = "Mobile " + userInfo.mobileNo;
            text = text + "\nEmail " + " " + userInfo.email;
            tvContactInfo.setText(text);
        }
        // The manager section is filled only when reportedTo is present; otherwise the layout's
        // defaults stay.
        if (data.reportedTo != null) {
            tvManagerName.setText(data.reportedTo.name + "");
            Glide.with(this)
                    .load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + data.reportedTo.picture)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_user))
                    .apply(new RequestOptions().error(R.drawable.ic_user))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imvManager);
        }
    }

    @OnClick(R.id.imvBack)
    public void onBackClicked() {
        finish();
    }

    // Toggles the expandable contact info section
    @OnClick(R.id.tvContactInfoLabel)
    protected void onClick() {
        // Both collapse and expand animate; the arrow on the label's right side points down after
        // collapsing and up after expanding.
        if (expandableLayout.isExpanded()) {
            expandableLayout.collapse(true);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down);
            tvContactInfoLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            expandableLayout.expand(true);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_up);
            tvContactInfoLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    protected void requestUserProfileById(long profileId) {
        // When offline, only an alert is shown; no request starts and no progress dialog appears.
        if (NetworkConnection.isConnection(this)) {
            // The flag is set before the request goes out, so a reply posted quickly still passes
            // the check in onEvent.
            requestedProfile = true;
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getUserDetailById(profileId);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(SingleDataEvent event) {
        if (event.getEventId() == EventsIds.USER_BY_ID) {
            // The flag is cleared before handling so that a duplicate event is ignored, and the
            // progress dialog is dismissed on success and on failure alike.
            if (!requestedProfile) return;
            requestedProfile = false;
            dismissProgress();
            if (event.getStatus()) {
                // The cast relies on USER_BY_ID events carrying UserDetailData.
                userData = (UserDetailData) event.data;
                loadProfileData(userData);
            } else {
                showAlertDialog(event.getMessage(), getString(R.string.ok));
            }
        }
    }

    @OnClick(R.id.viewOrgHierarchy)
    protected void onClickOrgHierarchy() {
        // This needs loaded user info; before that, only a toast appears.
        if (userData != null && userData.userInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(AppBundleConstants.ID, userData.userInfo.userId);
            bundle.putString(AppBundleConstants.COMPANY_CODE, userData.userInfo.companyCode);
            bundle.putString(AppBundleConstants.EMPLOYEE_CODE, userData.userInfo.employeeCode);
            launchActivity(OrgHierarchyActivity.class, bundle);
        } else {
            showToast("Some thing went wrong");
        }
    }

    @OnClick(R.id.viewManager)
    protected void onClickViewManager() {
        if (userData != null && userData.reportedTo != null) {
            Bundle bundle = new Bundle();
            // Opens OtherUserProfileActivity for the manager's id, so moving up the reporting
            // chain reuses this same loading path.
            bundle.putLong(AppBundleConstants.ID, userData.reportedTo.userId);
            launchActivity(OtherUserProfileActivity.class, bundle);
        } else {
            showAlertDialog(getString(R.string.manager_info_found), getString(R.string.ok));
        }
    }

    @OnClick(R.id.layoutUserProfile)
    protected void onClickProfileImage() {
        // Nothing happens until a profile with its user info has been loaded.
        if (userData != null && userData.userInfo != null) {
            // Shows the picture full screen from the same URL that the thumbnail uses.
            FullScreenImageDialog.newInstance(this,
                    AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + userData.userInfo.picture
                    , false).show(getSupportFragmentManager(), null);
        }
    }
}
