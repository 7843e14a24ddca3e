/*
 * Shows the signed-in user's profile, reading name, job title and photo from the AppSession user
 * data, with a two-column grid of profile options from AppUtils. Option taps and the team and
 * feedback icons only show an in-progress toast, while the contact icon opens
 * UserContactInfoDialog. onCreate must bind views before setAdapter and loadUserData, which write
 * into them.
 */
package com.milevex.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.models.Dummy_Data_Models.TimeOffAction;
import com.milevex.local.AppUtils;
import com.milevex.ui.Adapter.TimeOffActionsAdapter;
import com.milevex.ui.AppBaseActivity;
import com.milevex.ui.dialogs.UserContactInfoDialog;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

public class ProfileActivity extends AppBaseActivity {

    @BindView(R.id.rvProfileOptions)
    protected RecyclerView rvProfileOptions;
    @BindView(R.id.tvWelcomeNote)
    protected TextView tvUserName;
    @BindView(R.id.tvBasicIntro)
    protected TextView tvUserTitle;
    @BindView(R.id.imvUserProfile)
    protected ImageView imvUserProfile;

    TimeOffActionsAdapter adapter;
    ArrayList<TimeOffAction> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        ButterKnife.bind(this);

        setAdapter();

        loadUserData();
    }

    private void setAdapter() {
        // The time-off actions adapter renders these options, and selecting any item only shows a
        // toast.
        data = AppUtils.getProfileOptions();
        adapter = new TimeOffActionsAdapter(this, data);
        rvProfileOptions.setAdapter(adapter);
        rvProfileOptions.setLayoutManager(new GridLayoutManager(this, 2));

        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object o, int position) {
                showToast(R.string.in_progress);
            }
        });
    }

    private void loadUserData() {
        String userName = AppSession.getInstance().getUserData().mEmployeeName;
        String title = AppSession.getInstance().getUserData().mJobTitle;
        // A null job title shows as empty text.
        title = title == null ? "" : title;

        tvUserName.setText(userName);
        tvUserTitle.setText(title);
        loadProfileImage(R.drawable.ic_user_place_holder);
    }

    private void loadProfileImage(int placeholder) {
        String path = AppSession.getInstance().getUserData().mPicture;

        // With no stored picture nothing is loaded, and the image view keeps whatever the layout
        // gives it.
        if (path != null) {
            // The full URL is the file-server base for the profile directory followed by the
            // stored relative path.
            String url = AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) + path;

            // The placeholder shows while loading, and the circle crop makes the loaded picture
            // round.
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholder))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imvUserProfile);

        }
    }

    @OnClick(R.id.imvContact)
    public void onContactClick() {
        // The dialog gets an empty argument bundle and no fragment tag.
        UserContactInfoDialog.getInstance(new Bundle()).show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.imvTeam)
    public void onTeamClick() {
        showToast(R.string.in_progress);

    }

    @OnClick(R.id.imvFeedback)
    public void onFeedbackClick() {
        showToast(R.string.in_progress);
    }

    @Override
    protected void setLang() {

    }
}
