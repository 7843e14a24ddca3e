/*
 * Shows the time-off home screen as a two-column grid of action tiles built from
 * AppUtils.getTimeOffActions. Tapping a tile launches TimeOffActionsActivity with a bundle whose
 * FRAGMENT_KEY picks the screen to open, and tapping the profile image opens the profile screen.
 * Views are bound in onViewCreated, once the layout has been inflated.
 */
package com.milevex.ui.timeoff;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.TimeOffAction;
import com.milevex.local.AppUtils;
import com.milevex.ui.Adapter.TimeOffActionsAdapter;
import com.milevex.ui.fragments.AppBaseFragment;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

public class TimeOffFragment extends AppBaseFragment {


    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;

    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;

    @BindView(R.id.rvTimeOffActions)
    protected RecyclerView rvTimeOffActions;

    TimeOffActionsAdapter adapter;
    ArrayList<TimeOffAction> actions;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without being attached to the container; binding waits until
        // onViewCreated.
        return inflater.inflate(R.layout.time_off_fragment, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is kept in mUnbinder, which holds these bindings for later
        // release.
        mUnbinder = ButterKnife.bind(this, view);

        tvMainText.setText(R.string.time_off);

        Context context = getContext();

        actions = AppUtils.getTimeOffActions();
        adapter = new TimeOffActionsAdapter(context, actions);
        rvTimeOffActions.setAdapter(adapter);
        // A span count of 2 lays the tiles out two per row, so positions 0 and 1 share the first
        // row.
        rvTimeOffActions.setLayoutManager(new GridLayoutManager(context,2));

        // grid position -> fragment key handled by TimeOffActionsActivity.startFragment
        final int[] fragmentIds = new int[]{AppBundleConstants.FRAGMENT_APPLY_LEAVE, AppBundleConstants.FRAGMENT_LEAVES_VIEW_EDIT, AppBundleConstants.FRAGMENT_LEAVE_ENCASH, AppBundleConstants.FRAGMENT_LEAVE_SUMMARY};

        // The tapped position indexes fragmentIds, so tile 1 opens FRAGMENT_LEAVES_VIEW_EDIT and
        // tile 2 opens FRAGMENT_LEAVE_ENCASH; the adapter's item order must follow that array.
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object data, int selectedItemPosition) {
                // Each tap builds a fresh bundle that carries only FRAGMENT_KEY; with no
                // SCREEN_MODE set, the activity falls back to CREATE_MODE for apply leave.
                Bundle bundle = new Bundle();
                bundle.putInt(AppBundleConstants.FRAGMENT_KEY, fragmentIds[selectedItemPosition]);
                launchActivity(TimeOffActionsActivity.class, bundle);
            }
        });


        // Makes the inherited back button visible on this screen.
        iBtnBack.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.imvPersonImage)
    public void onPersonImageClick() {
        launchProfileActivity();
    }
}
