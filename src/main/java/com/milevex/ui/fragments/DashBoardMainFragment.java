/*
 * Shows AppUtils.getItems() as tiles in a grid with three columns, so nine tiles fill three rows.
 * On selection, the LOGOUT position clears stored data and starts LoginActivity in a fresh task.
 * Every other position opens TimeOffActivity with the position under FRAGMENT_KEY. Tapping the
 * person image opens the user's profile through launchProfileActivity.
 */
package com.milevex.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.DashBoardItem;
import com.milevex.local.AppUtils;
import com.milevex.ui.Adapter.DashBoardItemsAdapter;
import com.milevex.ui.activities.LoginActivity;
import com.milevex.ui.activities.TimeOffActivity;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;

/**
 * The dashboard: one tile per feature. A tile's position is the fragment_key that TimeOffActivity
 * opens; the last tile signs out.
 */
public class DashBoardMainFragment extends AppBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_main_fragment, container, false);
        RecyclerView rvDashboard = view.findViewById(R.id.rvDashboard);
        rvDashboard.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DashBoardItemsAdapter adapter = new DashBoardItemsAdapter(getContext(), AppUtils.getItems());
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener<DashBoardItem>() {
            @Override
            public void onItemSelected(DashBoardItem data, int position) {
                // The choice is made by position, not by item. The order of getItems must
                // therefore match LOGOUT and the fragment keys that TimeOffActivity expects.
                if (position == AppBundleConstants.LOGOUT) {
                    AppUtils.clearData(getContext());
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // Back cannot return to signed-in screens. finish also ends the host activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Bundle bundle = new Bundle();
                    // Example: the tile at position 2 opens TimeOffActivity with FRAGMENT_KEY 2.
                    bundle.putInt(AppBundleConstants.FRAGMENT_KEY, position);
                    launchActivity(TimeOffActivity.class, bundle);
                }
            }
        });
        rvDashboard.setAdapter(adapter);
        view.findViewById(R.id.imvPersonImage).setOnClickListener(v -> launchProfileActivity());
        return view;
    }
}
