/*
 * Shared base for the app's activities, adding helpers on top of BaseActivity. It loads the
 * signed-in user's picture as a circular image and checks connectivity with an optional alert. It
 * also opens the user's own profile when a view with id imvPersonImage exists and is tapped.
 * Subclasses call these from their own screens, as OrgHierarchyActivity does with
 * loadProfileImage.
 */
package com.milevex.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.ui.userprofile.PersonalProfileActivity;

import teldavio.khakhrani.miscellaneous.base.BaseActivity;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class AppBaseActivity extends BaseActivity {

    @Override
    protected void setLang() {
    }

    /**
     * The id is only a placeholder shown while loading. When the session has no picture name,
     * nothing is loaded and the view keeps what it already showed. The URL is the profile
     * directory's base URL with the file name appended.
     */
    protected void loadProfileImage(ImageView imageView, int id) {
        String image = AppSession.getInstance().getUserData().mPicture;
        if (image != null) {
            Glide.with(this)
                    .load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + image)
                    .apply(new RequestOptions().placeholder(id))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    protected boolean isInternetConnected() {
        return isInternetConnected(true);
    }

    /**
     * Returns true when connected. Otherwise it returns false and, only if showError is true,
     * shows the no-internet alert first.
     */
    protected boolean isInternetConnected(boolean showError) {
        if (NetworkConnection.isConnection(this)) {
            return true;
        } else if (showError) {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
        return false;
    }

    @Subscribe
    public void emptyEvent(String event) {

    }

    /**
     * Optional lets screens without this view bind without error; the session's security-header
     * user id is passed under the ID key.
     */
    @OnClick(R.id.imvPersonImage)
    @Optional
    protected void launchProfileActivity() {
        Bundle bundle = new Bundle();
        bundle.putLong(AppBundleConstants.ID, AppSession.getInstance().getUserSecurityHeader().userId);
        launchActivity(PersonalProfileActivity.class, bundle);
    }


}
