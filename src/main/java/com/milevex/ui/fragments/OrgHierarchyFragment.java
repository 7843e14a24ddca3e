/*
 * Shows one person in an org chart as a head card above a horizontally scrolling carousel of their
 * direct reports, and lets the user move up to the manager or down into the centered report. Each
 * move builds a new instance of this fragment whose arguments carry the next person's codes, their
 * detail data and, when moving up, the id of the report to focus; that instance is added to the
 * shared fragment container with slide animations. Team data either comes in the arguments or is
 * requested through the network controller, and the result comes back as a bus event. Only the
 * instance whose fragmentFocused flag is set handles that event, and the host activity caches
 * detail data by employee code.
 */
package com.milevex.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.AppUtils.OnSwipeTouchListener;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.UserInfo;
import com.milevex.data.models.userprofile.UserDetailData;
import com.milevex.data.network.NetworkController;
import com.milevex.orghierarchy.ColleaguesAdapter;
import com.milevex.orghierarchy.OrgHierarchyActivity;
import com.milevex.ui.userprofile.OtherUserProfileActivity;
import com.milevex.ui.userprofile.PersonalProfileActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.base.BaseFragment;
import teldavio.khakhrani.miscellaneous.listeners.RecyclerViewItemSelectedListener;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

/**
 * One org-chart level: the person in the head card, their manager link and their team carousel.
 */
public class OrgHierarchyFragment extends AppBaseFragment {
    private static final long FADE_DEFAULT_TIME = 500;
    private static final long MOVE_DEFAULT_TIME = 500;

    /**
     * Arguments are set only when a bundle is given; without one, onCreate falls back to the
     * signed-in user's codes from the session.
     */
    public static BaseFragment newInstance(Bundle bundle) {
        OrgHierarchyFragment hierarchyFragment = new OrgHierarchyFragment();
        if (bundle != null) hierarchyFragment.setArguments(bundle);
        return hierarchyFragment;
    }

    @BindView(R.id.tvNoTeam)
    protected TextView tvNoTeam;
    @BindView(R.id.viewHead)
    protected LinearLayout viewHead;
    @BindView(R.id.imvHead)
    protected ImageView imvHead;
    @BindView(R.id.tvHead)
    protected TextView tvHead;
    @BindView(R.id.dsTeam)
    protected DiscreteScrollView dsTeam;
    @BindView(R.id.imvEndNavigate)
    protected ImageView imvEndNavigate;
    @BindView(R.id.imvStartNavigate)
    protected ImageView imvStartNavigate;
    @BindView(R.id.imvTop)
    protected ImageView imvGoToTopHierarchy;
    @BindView(R.id.imvBottom)
    protected ImageView imvGoToBottomHierarchy;
    @BindView(R.id.viewLineBottom)
    protected View viewLineBottom;
    @BindView(R.id.shimmer_view_container)
    protected com.facebook.shimmer.ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.shimmerRecycler)
    protected com.facebook.shimmer.ShimmerFrameLayout shimmerRecycler;
    @BindView(R.id.tvTeamCount)
    protected TextView tvTeamCount;

    /**
     * Host activity, cast in onCreate. It serves as the detail-data cache read in
     * getArgumentBundle and written on each successful team response.
     */
    private OrgHierarchyActivity activityContext;
    private ColleaguesAdapter adapter;
    /**
     * Backing list given to the adapter once; it is cleared and refilled in place so the adapter
     * shows the new items after notifyDataSetChanged.
     */
    private List<UserInfo> teamData = new ArrayList<>();
    /**
     * Person shown by this level, with their manager (reportedTo) and team; set from the arguments
     * or from the team response.
     */
    private UserDetailData userDetailData;
    /**
     * Codes sent with the team request: the signed-in user's by default, replaced when the
     * arguments carry EMPLOYEE_CODE.
     */
    private String companyCode, employeeCode;
    /**
     * Shared-element name passed from the previous level and applied to the head image on API 21
     * and above.
     */
    private String transitionName = null;
    /**
     * Adapter position of the carousel's centered item, -1 until the scroll view first reports
     * one; clickedToViewBottom does nothing while it is -1.
     */
    int selectedItemPosition = -1;
    /**
     * User image of the centered carousel item; its transition name is passed to the next level.
     */
    View selectedView = null;
    private boolean fragmentFocused = true;
    /**
     * User id of the report to scroll to once data is loaded; clickedToViewTop sets it so the
     * manager's carousel lands on the person just left. -1 means none.
     */
    private long childId = -1L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = (OrgHierarchyActivity) getActivity();
        // Session values are read first so that arguments without EMPLOYEE_CODE still load the
        // signed-in user's team.
        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        employeeCode = AppSession.getInstance().getUserSecurityHeader().mEmployeeCode;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey(AppBundleConstants.TRANSITION_ELEMENT))
                transitionName = bundle.getString(AppBundleConstants.TRANSITION_ELEMENT);
            // Both codes are read when EMPLOYEE_CODE is present, so COMPANY_CODE is expected to
            // travel with it.
            if (bundle.containsKey(AppBundleConstants.EMPLOYEE_CODE)) {
                companyCode = bundle.getString(AppBundleConstants.COMPANY_CODE);
                employeeCode = bundle.getString(AppBundleConstants.EMPLOYEE_CODE);
            }
            if (bundle.containsKey(AppBundleConstants.DATA)) {
                userDetailData = bundle.getParcelable(AppBundleConstants.DATA);
            }
            if (bundle.containsKey(AppBundleConstants.CHILD_ID))
                childId = bundle.getLong(AppBundleConstants.CHILD_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.org_hierarchy_fragment, container, false);
        this.mUnbinder = ButterKnife.bind(this, v);

        // setTransitionName exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transitionName != null) {
            imvHead.setTransitionName(transitionName);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the data below is applied, because the cached path calls
        // notifyDataSetChanged.
        setUpTeamAdapter();
        tvHead.setText("");
        imvStartNavigate.setVisibility(View.GONE);
        // Both placeholders run until loadUserData stops the head shimmer and childFocus stops the
        // carousel shimmer.
        shimmerRecycler.setVisibility(View.VISIBLE);
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerRecycler.startShimmerAnimation();
        mShimmerViewContainer.startShimmerAnimation();
        // Three cases: no data means fetch everything; data without a team (the stub built by
        // getArgumentBundle on a cache miss) shows the person at once and then fetches; full data
        // is shown from the cache with no request.
        if (userDetailData == null) {
            requestTeam();
        } else {
            loadUserData(userDetailData.userInfo);
            if (userDetailData.team == null) requestTeam();
            else {
                loadManagerData(userDetailData.reportedTo);
                teamData.addAll(userDetailData.team);
                checkTeamSize();
                adapter.notifyDataSetChanged();
                childFocus();
                showTeamCount();
            }
        }

        // Swiping up drills down into the centered report and swiping down moves up to the
        // manager; the head card gets the same mapping through its own listener.
        view.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeTop() {
                super.onSwipeTop();
                clickedToViewBottom();
            }

            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();
                clickedToViewTop();
            }
        });

        viewHead.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeTop() {
                super.onSwipeTop();
                clickedToViewBottom();
            }

            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();
                clickedToViewTop();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on resume so that only the instance currently in the container handles team
        // events.
        fragmentFocused = getFragmentManager().findFragmentById(R.id.fragmentContainer) == this;
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentFocused = false;
    }

    private void setUpTeamAdapter() {
        // Fling moves the carousel between items; items away from the center shrink to as little
        // as 70% of their size.
        dsTeam.setSlideOnFling(true);
        adapter = new ColleaguesAdapter(getContext(), teamData);
        dsTeam.setAdapter(adapter);
        dsTeam.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.7f).build());
        adapter.setItemSelectedListener(new RecyclerViewItemSelectedListener() {
            @Override
            public void onItemSelected(Object listItem, int position) {
                Bundle bundle = new Bundle();
                // Opens the personal profile when the tapped colleague is the signed-in user and
                // the other-user profile otherwise, passing the user id.
                bundle.putLong(AppBundleConstants.ID, teamData.get(position).userId);
                if (teamData.get(position).userId == AppSession.getInstance().getUserSecurityHeader().userId)
                    launchActivity(PersonalProfileActivity.class, bundle);
                else
                    launchActivity(OtherUserProfileActivity.class, bundle);
            }
        });

        dsTeam.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // Callbacks while the list is empty are ignored, so the selected position and view
                // keep their last values.
                if (teamData.isEmpty()) return;
                selectedItemPosition = adapterPosition;
                selectedView = viewHolder.itemView.findViewById(R.id.imvUser);
                onPositionChanged();
            }
        });
        // teamData is still empty here, so this hides the arrows and the down control until data
        // arrives.
        checkTeamSize();
        tvNoTeam.setVisibility(View.GONE);
    }

    /**
     * Shows the left arrow only when an item exists before the centered one and the right arrow
     * only when one exists after it. With 3 items, position 0 shows right only, 1 shows both and 2
     * shows left only; a single item shows neither.
     */
    private void onPositionChanged() {
        if (teamData.size() == 1) {
            imvStartNavigate.setVisibility(View.GONE);
            imvEndNavigate.setVisibility(View.GONE);
        } else if (selectedItemPosition == 0) {
            imvStartNavigate.setVisibility(View.GONE);
            imvEndNavigate.setVisibility(View.VISIBLE);
        } else if (selectedItemPosition == (teamData.size() - 1)) {
            imvEndNavigate.setVisibility(View.GONE);
            imvStartNavigate.setVisibility(View.VISIBLE);
        } else {
            imvStartNavigate.setVisibility(View.VISIBLE);
            imvEndNavigate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the arrows, the down control and its connecting line when there is no team; with a
     * team it shows the down control and line and leaves the arrows to onPositionChanged.
     */
    private void checkTeamSize() {
        if (teamData.size() == 0) {
            imvEndNavigate.setVisibility(View.GONE);
            imvStartNavigate.setVisibility(View.GONE);
            imvGoToBottomHierarchy.setVisibility(View.GONE);
            viewLineBottom.setVisibility(View.GONE);
        } else {
            imvGoToBottomHierarchy.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a manager the up control is made invisible and disabled rather than gone, so it
     * keeps its space in the layout.
     */
    private void loadManagerData(UserInfo managerInfo) {
        if (managerInfo == null) {
            imvGoToTopHierarchy.setVisibility(View.INVISIBLE);
            imvGoToTopHierarchy.setEnabled(false);
        } else {
            imvGoToTopHierarchy.setVisibility(View.VISIBLE);
            imvGoToTopHierarchy.setEnabled(true);
        }
    }

    /**
     * Ends the head shimmer and shows the name and round profile picture, using the default user
     * icon while loading and on error. The URL is the session's profile-directory base URL
     * followed by the picture path.
     */
    private void loadUserData(UserInfo userInfo) {
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
        viewHead.setVisibility(View.VISIBLE);
        tvHead.setText("" + userInfo.name);
        Glide.with(getContext()).load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE) +
                userInfo.picture).
                apply(new RequestOptions().placeholder(R.drawable.ic_user)).
                apply(new RequestOptions().error(R.drawable.ic_user)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imvHead);
    }

    @OnClick(R.id.imvHead)
    protected void onClickHead() {
        if (userDetailData != null && userDetailData.userInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(AppBundleConstants.ID, userDetailData.userInfo.userId);
            if (userDetailData.userInfo.userId == AppSession.getInstance().getUserSecurityHeader().userId)
                launchActivity(PersonalProfileActivity.class, bundle);
            else
                launchActivity(OtherUserProfileActivity.class, bundle);
        }
    }

    /**
     * Moves to the manager's level, passing this person's user id as the child id so the manager's
     * carousel scrolls to them; nothing happens when there is no manager.
     */
    @OnClick(R.id.imvTop)
    protected void clickedToViewTop() {
        if (userDetailData != null && userDetailData.reportedTo != null) {
            Bundle bundle = getArgumentBundle(userDetailData.reportedTo);
            bundle.putLong(AppBundleConstants.CHILD_ID, userDetailData.userInfo.userId);
            replaceFragment(bundle, selectedView, false);
        }
    }

    /**
     * Drills into the centered report by indexing the data's own team list, which holds the same
     * items in the same order as teamData since teamData is filled from it.
     */
    @OnClick(R.id.imvBottom)
    protected void clickedToViewBottom() {
        if (userDetailData != null && userDetailData.team != null && !userDetailData.team.isEmpty()) {
            if (selectedItemPosition == -1) return;
            Bundle bundle = getArgumentBundle(userDetailData.team.get(selectedItemPosition));
            replaceFragment(bundle, selectedView, true);
        }
    }

    /**
     * Steps the carousel one item; the arrows are hidden at the ends by onPositionChanged.
     */
    @OnClick(R.id.imvStartNavigate)
    protected void scrollToLeft() {
        dsTeam.smoothScrollToPosition(selectedItemPosition - 1);
    }

    @OnClick(R.id.imvEndNavigate)
    protected void scrollToRight() {
        dsTeam.smoothScrollToPosition(selectedItemPosition + 1);
    }

    /**
     * Arguments for a new level: the person's codes plus detail data from the activity's cache, or
     * on a miss a stub holding only userInfo, whose null team makes the new fragment request it.
     */
    private Bundle getArgumentBundle(UserInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString(AppBundleConstants.COMPANY_CODE, info.companyCode);
        bundle.putString(AppBundleConstants.EMPLOYEE_CODE, info.employeeCode);
        UserDetailData userDetailData = activityContext.getUserData(info.employeeCode);
        if (userDetailData == null) {
            userDetailData = new UserDetailData();
            userDetailData.userInfo = info;
        }
        bundle.putParcelable(AppBundleConstants.DATA, userDetailData);
        return bundle;
    }

    /**
     * Adds a new level to the container; when the back stack holds more than one entry the current
     * fragment is removed first in its own transaction. Moving down uses slide_up for enter and
     * exit and slide_down for the pop animations; moving up uses the reverse.
     */
    private void replaceFragment(Bundle bundle, View view, boolean isBottom) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Passes the centered item's transition name so the new head image can share it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null)
            bundle.putString(AppBundleConstants.TRANSITION_ELEMENT, view.getTransitionName());
        final Fragment fragmentToRemove = fm.findFragmentById(R.id.fragmentContainer);
        Fragment fragment = OrgHierarchyFragment.newInstance(bundle);
        // Unfocused before the new instance is added, so a team response arriving in between is
        // not handled by this one.
        fragmentFocused = false;
        if (fm.getBackStackEntryCount() > 1) {
            fm.beginTransaction().remove(fragmentToRemove).commit();
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (isBottom) {
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, R.animator.slide_up, R.animator.slide_down,
                    R.animator.slide_down).add(R.id.fragmentContainer, fragment, null);
        } else {
            fragmentTransaction.setCustomAnimations(R.animator.slide_down, R.animator.slide_down, R.animator.slide_up,
                    R.animator.slide_up).add(R.id.fragmentContainer, fragment, null);
        }
        fragmentTransaction.commit();
    }

    /**
     * The result arrives in onEvent; without a connection an alert is shown and no request is
     * made, so the shimmers keep running.
     */
    private void requestTeam() {
        if (NetworkConnection.isConnection(getContext())) {
            NetworkController.getInstance().getUserTeam(companyCode, employeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * Handles team responses from the event bus. teamData is cleared before the status is checked,
     * so a failed response leaves the carousel empty. On success the response replaces
     * userDetailData, refills the team, updates head and manager, caches the data in the activity
     * by employee code and shows the count; both outcomes then refresh visibility, the adapter and
     * the focus.
     */
    @Subscribe
    public void onEvent(SingleDataEvent event) {
        if (!fragmentFocused) return;
        if (event.getEventId() == EventsIds.USER_TEAM) {
            teamData.clear();
            dismissProgress();
            if (event.getStatus()) {
                userDetailData = (UserDetailData) event.data;
                if (userDetailData.team != null && !userDetailData.team.isEmpty()) teamData.addAll(userDetailData.team);
                loadUserData(userDetailData.userInfo);
                loadManagerData(userDetailData.reportedTo);
                activityContext.setUserData(userDetailData.userInfo.employeeCode, userDetailData);
                showTeamCount();
            } else {
                showAlert(-1, event.getMessage(), getString(R.string.ok));
            }
            checkTeamSize();
            adapter.notifyDataSetChanged();
            childFocus();
        }
    }

    /**
     * Shows the size of the data's team list, not of teamData; skipped when there is no list or
     * the count view is unbound.
     */
    private void showTeamCount() {
        if (userDetailData.team == null || tvTeamCount == null) return;
        tvTeamCount.setText(userDetailData.team.size() + "");
        tvTeamCount.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls the carousel to the report whose user id equals childId, found by linear search.
     * With ids [7, 12, 30], childId 12 gives position 1; childId 99 leaves the counter at 3, equal
     * to the size, which means not found. The carousel shimmer is stopped in every case.
     */
    private void childFocus() {
        if (teamData.size() > 0 && childId != -1L) {
            int position = 0;
            for (UserInfo info : teamData) {
                if (info.userId == childId) break;
                position++;
            }
            // child not in the team
            if (position == teamData.size()) position = -1;
            if (position != -1) {
                dsTeam.scrollToPosition(position);
            }
        }

        shimmerRecycler.stopShimmerAnimation();
        shimmerRecycler.setVisibility(View.GONE);
    }
}
