/*
 * Hosts the organisation hierarchy screen. onCreate inflates and binds the layout, shows the back
 * button and title, and loads the signed-in user's picture. It then places an
 * OrgHierarchyFragment, built from the intent's nested bundle, into the container. The activity
 * keeps an id-to-UserDetailData map that fragments fill with setUserData and read with
 * getUserData. Both the back button and the system back trim the fragment back stack before normal
 * handling runs.
 */
package com.milevex.orghierarchy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.models.userprofile.UserDetailData;
import com.milevex.ui.AppBaseActivity;
import com.milevex.ui.fragments.OrgHierarchyFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.HashMap;

public class OrgHierarchyActivity extends AppBaseActivity implements DiscreteScrollView
        .ScrollStateChangeListener<ColleaguesAdapter.ViewHolder>,
        DiscreteScrollView.OnItemChangedListener<ColleaguesAdapter.ViewHolder>{

    @BindView(R.id.iBtnBack)
    protected ImageButton iBtnBack;

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvScreenTitle;

    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;

    /**
     * Lives only as long as this activity instance, so a recreated activity starts with an empty
     * map.
     */
    private HashMap<String, UserDetailData> orgHierarchyData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_hierarchy);
        // Binding must follow setContentView, because the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);
        iBtnBack.setVisibility(View.VISIBLE);
        tvScreenTitle.setText(R.string.org_hierarchy);
        // Stays null when the intent has no extras, and newInstance then receives null.
        Bundle bundle = null;
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE);
        }

        loadProfileImage(imvPersonImage, R.drawable.ic_user);

        changeFragment(OrgHierarchyFragment.newInstance(bundle), R.id.fragmentContainer);
    }

    @OnClick(R.id.iBtnBack)
    protected void onClickBack() {
        onBackPressed();
    }

    /**
     * Returns null both when the id was never stored and when it was stored with a null value, so
     * callers can't tell these apart.
     */
    public UserDetailData getUserData(String id) {
        if (!orgHierarchyData.isEmpty()) {
            if (orgHierarchyData.containsKey(id)) {
                return orgHierarchyData.get(id);
            }
        }
        return null;
    }

    /**
     * A second call with the same id replaces the earlier entry.
     */
    public void setUserData(String id, UserDetailData data) {
        orgHierarchyData.put(id, data);
    }

    @Override
    public void onBackPressed() {
        // pop all but the first back stack entry before leaving
        while (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStackImmediate();
        }
        super.onBackPressed();
    }
    @Override
    public void onCurrentItemChanged(@Nullable ColleaguesAdapter.ViewHolder viewHolder, int adapterPosition) {

    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable ColleaguesAdapter.ViewHolder currentHolder, @Nullable ColleaguesAdapter.ViewHolder newCurrent) {

    }

    @Override
    public void onScrollEnd(@NonNull ColleaguesAdapter.ViewHolder currentItemHolder, int adapterPosition) {

    }

    @Override
    public void onScrollStart(@NonNull ColleaguesAdapter.ViewHolder currentItemHolder, int adapterPosition) {

    }
}
