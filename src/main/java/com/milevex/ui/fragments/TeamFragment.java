/*
 * Team screen that lists the members of the signed-in user's team and opens a member's profile on
 * tap. onViewCreated reads the company and employee codes from the session header, attaches an
 * adapter over the members list and requests the team. onEvent then refills that same list from
 * the USER_TEAM result and notifies the adapter. The adapter and the tap handler share the list,
 * so it is changed in place and never replaced.
 */
package com.milevex.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.UserInfo;
import com.milevex.data.models.userprofile.UserDetailData;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.Adapter.TeamAdapter;
import com.milevex.ui.userprofile.OtherUserProfileActivity;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class TeamFragment extends AppBaseFragment {

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainTextInTitleBar;

    @BindView(R.id.rvTeam)
    protected RecyclerView rvTeam;

    @BindView(R.id.imvSearchIcon)
    protected ImageView imvSerachIcon;

    @BindView(R.id.imvAddIcon)
    protected ImageView imvAddIcon;

    @BindView(R.id.tvEmptyView)
    protected TextView tvEmptyView;

    /**
     * Read once from the session header in onViewCreated, and sent with the team request.
     */
    private String companyCode;
    private String employeeCode;
    private TeamAdapter adapter;
    /**
     * Shared with TeamAdapter, and indexed by adapter position in the tap handler.
     */
    private List<UserInfo> members = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.team_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        tvMainTextInTitleBar.setText(R.string.team);
        iBtnBack.setVisibility(View.VISIBLE);
        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        employeeCode = AppSession.getInstance().getUserSecurityHeader().mEmployeeCode;

        setUpAdapter();
        requestTeam();

    }

    private void setUpAdapter() {
        // The adapter receives this list itself, so the later clear and addAll show up after a
        // notify without a new adapter.
        adapter = new TeamAdapter(getContext(), members);
        rvTeam.setAdapter(adapter);
        rvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object item, int adapterPosition) {
                Bundle bundle=new Bundle();
                // Passes the tapped member's userId to the other-user profile activity under
                // AppBundleConstants.ID.
                bundle.putLong(AppBundleConstants.ID,members.get(adapterPosition).userId);
                launchActivity(OtherUserProfileActivity.class,bundle);
            }
        });
    }

    /**
     * The title bar's person image hands off to the base class's launchProfileActivity.
     */
    @OnClick(R.id.imvPersonImage)
    public void onPersonImageClick() {
        launchProfileActivity();
    }

    /**
     * Requests the team by company and employee code. The dialog shown here is closed in onEvent
     * for USER_TEAM. With no connection only an alert appears.
     */
    private void requestTeam() {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().
                    getUserTeam(companyCode, employeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(SingleDataEvent event) {
        if (event.getEventId() == EventsIds.USER_TEAM) {
            // Clearing first means a failed or empty reply shows an empty list rather than stale
            // members.
            members.clear();
            dismissProgress();
            if (event.getStatus()) {
                // The cast relies on USER_TEAM always carrying a UserDetailData.
                UserDetailData data = (UserDetailData) event.data;
                if (data.team != null && !data.team.isEmpty()) {
                    members.addAll(data.team);
                } else {
                    // This code only ever makes the empty view visible, so once an empty reply
                    // arrives it stays shown.
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }
            // Runs in every branch, so the cleared list is shown even after a failure.
            adapter.notifyDataSetChanged();
        }
    }
}
