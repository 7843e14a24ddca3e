/*
 * Hosts the time sheet screen and swaps the week, month and year sheet fragments inside
 * R.id.timeContainer. When the view is created it binds the views and requests the employee's
 * shift schedule. It then fills the title and company fields and wires the radio buttons. A radio
 * tap, or the EventBus reply to the schedule request, builds a new sheet fragment and registers
 * this host as its CallBackListener. The host then shows that fragment, so the date text comes
 * back through onDateChanged into tvSheetLabel. The arrow buttons only forward to whichever
 * fragment is current.
 */
package com.milevex.ui.timesheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.TimeSheetObj;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;
import com.milevex.ui.timesheet.adapters.TimeSheetBaseFragment;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.base.BaseFragment;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class TimeSheetHostFragment extends AppBaseFragment implements CallBackListener{

    @BindView(R.id.radioBtnWeek)
    protected RadioButton radioBtnWeek;

    @BindView(R.id.radioBtnMonth)
    protected RadioButton radioBtnMonth;

    @BindView(R.id.radioBtnYear)
    protected RadioButton radioBtnYear;

    @BindView(R.id.radioGroup)
    protected RadioGroup radioGroup;

    @BindView(R.id.tvSheetLabel)
    protected TextView tvSheetLabel;

    @BindView(R.id.iBtnEndArrow)
    protected ImageButton iBtnEndArrow;

    @BindView(R.id.iBtnStartArrow)
    protected ImageButton iBtnStartArrow;

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;

    @BindView(R.id.tvCompanyCode)
    protected TextView tvCompanyCode;

    @BindView(R.id.tvCompanyName)
    protected TextView tvCompanyName;

    /**
     * Kept for other code through the setter and getter below; the setter stores the passed list
     * itself rather than a copy.
     */
    private ArrayList<TimeSheetObj> allData = new ArrayList<>();
    /**
     * The arrow handlers act on this reference, so it must always be the fragment last passed to
     * showFragment.
     */
    private TimeSheetBaseFragment mCurrentFragment = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timesheet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);

        // Only the schedule reply in onEvent shows the first sheet. When offline, no sheet appears
        // until a radio button is tapped.
        requestTimeSchedule();

        tvMainText.setText(R.string.time_sheet);

        radioBtnWeek.setSelected(true);
        // set UserData info
        tvCompanyCode.setText(AppSession.getInstance().getUserSecurityHeader().mCompanyCode + "");

        try {
            // Keeps the text after the first " at ": "Clerk at Depot" gives "Depot". A title
            // without " at " yields a one-element array, so jobTitle[1] throws. A null title or
            // user data also throws, and the catch then leaves the name blank.
            String jobTitle[] = AppSession.getInstance().getUserData().mJobTitle.split(" at ");
            if (jobTitle != null){
                tvCompanyName.setText(jobTitle[1]);
            }
        } catch (Exception e){
            tvCompanyName.setText("");
        }

        iBtnBack.setVisibility(View.VISIBLE);

        setRadioButtons();
    }

    /**
     * Each listener clears the other two buttons by hand, builds a fresh fragment rather than
     * reusing one, and wires the callback before showing it.
     */
    private void setRadioButtons() {
        radioBtnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnWeek.setChecked(false);
                radioBtnYear.setChecked(false);
                // Month and week share one fragment class, and only the type argument differs. The
                // year view takes no argument.
                mCurrentFragment = WeekMonthViewSheeetFragment.getNewInstance(AppConstants.MONTHLY_SHEET);
                mCurrentFragment.setCallBackListener(TimeSheetHostFragment.this);
                showFragment(mCurrentFragment);
            }
        });
        radioBtnYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnWeek.setChecked(false);
                radioBtnMonth.setChecked(false);
                mCurrentFragment = new YearViewSheetFragment();
                mCurrentFragment.setCallBackListener(TimeSheetHostFragment.this);
                showFragment(mCurrentFragment);
            }
        });

        radioBtnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnMonth.setChecked(false);
                radioBtnYear.setChecked(false);
                mCurrentFragment = WeekMonthViewSheeetFragment.getNewInstance(AppConstants.WEEKLY_SHEET);
                mCurrentFragment.setCallBackListener(TimeSheetHostFragment.this);
                showFragment(mCurrentFragment);
            }
        });
        // setChecked does not fire the click listeners, so this only marks the week button and
        // creates no fragment.
        radioBtnWeek.setChecked(true);
    }

    /**
     * Replaces whatever is in the container with the given fragment through the base class's
     * changeFragment.
     */
    private void showFragment(BaseFragment mFragment) {
        changeFragment(mFragment, R.id.timeContainer);
    }

    private void setShiftSchedules(List<ShiftSchedule> listData) {
    }

    /**
     * Every ListDataEvent reaches this method, and only the schedule id is handled here. Other
     * ids, such as the sheet fragment's range replies, fall through the switch.
     */
    @Subscribe
    public void onEvent(ListDataEvent event) {
        switch (event.getEventId()) {

            case EventsIds.TIME_SCHEDULE:
                if (event.getStatus()) {
                    setShiftSchedules(event.listData);
                } else {
                    showAlert(-1, event.getMessage(), getString(R.string.ok));
                }
                // Runs after success or failure alike, so the dialog from requestTimeSchedule
                // always closes.
                dismissProgress();
                // This also replaces any fragment chosen by a radio tap made before the reply
                // arrived, leaving the weekly sheet showing.
                mCurrentFragment = WeekMonthViewSheeetFragment.getNewInstance(AppConstants.WEEKLY_SHEET);
                mCurrentFragment.setCallBackListener(this);
                showFragment(mCurrentFragment);
                break;
        }
    }

    @OnClick(R.id.header)
    public void onHeaderClick() {
    }

    @OnClick({R.id.imvPersonImage})
    public void onPersonImageClick() {
        launchProfileActivity();
    }

    /**
     * mCurrentFragment is null until event 21 or a radio tap sets it; until then the arrows do
     * nothing.
     */
    @OnClick(R.id.iBtnStartArrow)
    public void onClickPrevious() {
         if (mCurrentFragment != null) mCurrentFragment.onPrevious();
    }

    @OnClick(R.id.iBtnEndArrow)
    public void onClickNext() {
        if (mCurrentFragment != null) mCurrentFragment.nextPage();
    }

    /**
     * The weekly sheet sends text in the form "MMM dd,yyyy - MMM dd,yyyy" when it pages.
     */
    @Override
    public void onDateChanged(String mDate) {
        tvSheetLabel.setText(mDate);
    }

    public void setAllTimeInData(ArrayList<TimeSheetObj> mList) {
        allData = mList;
    }

    public ArrayList<TimeSheetObj> getAllTimeInData() {
        return allData;
    }

    /**
     * The progress dialog shown here is dismissed only by the TIME_SCHEDULE branch of onEvent.
     */
    private void requestTimeSchedule() {

        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getShiftSchedule(AppSession.getInstance().getUserSecurityHeader().mEmployeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

}
