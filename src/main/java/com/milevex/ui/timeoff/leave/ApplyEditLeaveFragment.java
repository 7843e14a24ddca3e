/*
 * Runs the screen where an employee applies for leave, or edits or views a leave application, from
 * a single Fragment that holds all form state in fields. Lookups and saves are started by the
 * request methods through the NetworkController singleton, and their replies come back as EventBus
 * events to the onEvent overloads, which fill lists and rebuild spinners. On submit, onSubmitClick
 * validates the form and works out paid and unpaid days against the fetched balance. In create
 * mode it first fetches an application code, and setApplicationObject builds the record when that
 * code arrives; in edit mode the loaded record is patched in place. The type, reason, sub-type and
 * time spinners each keep a placeholder entry as their last item.
 */
package com.milevex.ui.timeoff.leave;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarUtils;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.nex3z.flowlayout.FlowLayout;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.AppUtils.FileDownloaderFromFileDescriptorAsync;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.ProgressRequestBody;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.holidays.Holiday;
import com.milevex.data.models.holidays.HolidayCalenderYear;
import com.milevex.data.models.holidays.HolidaysResponse;
import com.milevex.data.models.leavedoms.HalfLeave;
import com.milevex.data.models.leavedoms.LeaveApplication;
import com.milevex.data.models.leavedoms.LeaveApplicationTimeOff;
import com.milevex.data.models.leavedoms.LeaveAttachment;
import com.milevex.data.models.leavedoms.LeaveBalance;
import com.milevex.data.models.leavedoms.LeaveReason;
import com.milevex.data.models.leavedoms.LeaveType;
import com.milevex.data.models.userprofile.ActiveEmployee;
import com.milevex.data.network.NetworkController;
import com.milevex.local.AppUtils;
import com.milevex.ui.AttachmentViewItem;
import com.milevex.ui.FileViewerActivity;
import com.milevex.ui.dialogs.CustomDatePickerFragment;
import com.milevex.ui.fragments.AppBaseFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;
import teldavio.khakhrani.miscellaneous.dialogs.AlertOptionDialog;
import teldavio.khakhrani.miscellaneous.dialogs.DatePickerDialogFragment;
import teldavio.khakhrani.miscellaneous.dialogs.DialogImagePickerFragment;
import teldavio.khakhrani.miscellaneous.util.DialogUtils;
import teldavio.khakhrani.miscellaneous.util.ImageFilePath;
import teldavio.khakhrani.miscellaneous.util.ImageUtility;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.PermissionUtils;
import teldavio.khakhrani.miscellaneous.util.Utils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the attachment item listener so that each AttachmentViewItem added here reports its
 * own deletion back through onFileDeleted.
 */
public class ApplyEditLeaveFragment extends AppBaseFragment implements AttachmentViewItem.AttachmentViewActionListener {

    /**
     * Approval status ids written to the application: a new application starts as pending, and an
     * edited draft is raised to pending on submit.
     */
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_DRAFT = 4;
    /**
     * Values compared with LeaveType.unitId. A short leave covers one date with a start and end
     * time; any other unit uses a date range and a half-day sub-type.
     */
    private static final int HALF_OR_FULL_LEAVE = 1;
    private static final int SHORT_LEAVE = 2;

    @BindView(R.id.calendarView)
    protected CalendarView calendarView;
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;
    @BindView(R.id.edtNameEmergencyNo)
    protected EditText edtNameEmergencyNo;
    @BindView(R.id.edtEmergencyNo)
    protected EditText edtEmergencyNo;
    /**
     * Its text holds the selected day count and is parsed as a double by validateFields to check
     * the type's maximum.
     */
    @BindView(R.id.tvApplyLeaveCount)
    protected TextView tvApplyLeaveCount;
    /**
     * A Button whose text is parsed with Integer.parseInt in onSubmitClick, so it must only ever
     * be set to a whole number.
     */
    @BindView(R.id.tvLeavCount)
    protected Button tvLeaveCount;
    @BindView(R.id.tvBalanceCount)
    protected TextView tvBalanceCount;
    @BindView(R.id.labelBalance)
    protected TextView labelBalance;
    @BindView(R.id.imvSpStartTime)
    protected ImageView imvSpStartTime;
    @BindView(R.id.imvSpEndTime)
    protected ImageView imvSpEndTime;
    @BindView(R.id.imvSpLeaveReason)
    protected ImageView imvSpLeaveReason;
    @BindView(R.id.imvSpLeaveType)
    protected ImageView imvSpLeaveType;
    @BindView(R.id.viewAttachments)
    protected RelativeLayout viewAttachments;
    @BindView(R.id.layoutLeavesCount)
    protected RelativeLayout layoutApplyLeavesCount;
    @BindView(R.id.rlEndTime)
    protected RelativeLayout rlEndTime;
    @BindView(R.id.rlStartTime)
    protected RelativeLayout rlStartTime;
    @BindView(R.id.spStartTime)
    protected Spinner spStartTime;
    @BindView(R.id.spEndTime)
    protected Spinner spEndTime;

    /**
     * Made visible only in view mode, where the calendar has no click listener either.
     */
    @BindView(R.id.viewDisableCalendar)
    protected View viewDisableCalendar;
    @BindView(R.id.layoutLeaveBalance)
    protected RelativeLayout layoutLeaveBalance;
    @BindView(R.id.viewChangeManager)
    protected LinearLayout viewChangeManager;
    @BindView(R.id.leaveSubType)
    protected LinearLayout leaveSubTypeLayout;
    @BindView(R.id.labelLeaveReason)
    protected TextView labelLeaveReason;
    @BindView(R.id.layoutReasons)
    protected LinearLayout layoutReasons;
    @BindView(R.id.imvSpLeaveSubType)
    protected ImageView imvSpLeaveSubType;
    @BindView(R.id.spLeaveSubType)
    protected Spinner spLeaveSubType;
    @BindView(R.id.btnSubmit)
    protected Button btnSubmit;
    @BindView(R.id.rlLeaveSubType)
    protected RelativeLayout rlLeaveSubType;
    @BindView(R.id.toDateLayout)
    protected RelativeLayout toDateLayout;
    @BindView(R.id.spSelectLeaveReason)
    protected Spinner spSelectLeaveReason;
    @BindView(R.id.spSelectManager)
    protected Spinner spSelectManager;
    @BindView(R.id.spSelectLeaveDuration)
    protected Spinner spSelectLeaveType;
    @BindView(R.id.attachmentsContainer)
    protected FlowLayout attachmentsContainer;
    @BindView(R.id.titleBarRoot)
    protected View titleBarRoot;
    @BindView(R.id.viewAttachmentsHeader)
    protected FrameLayout viewAttachmentsHeader;
    @BindView(R.id.imvAddAttachment)
    protected ImageView imvAddAttachment;
    @BindView(R.id.lLayoutContactInfo)
    protected LinearLayout lLayoutContactInfo;
    @BindView(R.id.labelChooseManager)
    protected TextView labelChooseManager;
    @BindView(R.id.rlLayoutLeaveType)
    protected View rlLayoutLeaveType;
    @BindView(R.id.labelLeaveType)
    protected TextView labelLeaveType;
    @BindView(R.id.labelEmergencyContact)
    protected TextView labelEmergencyContact;
    @BindView(R.id.rlLayoutLeaveReason)
    protected View rlLayoutLeaveReason;

    /**
     * Text of the last fetched net balance, shown in labelBalance; it falls back to "0.0" when the
     * balance reply is empty or fails.
     */
    String balance = "0.0";
    private List<LeaveType> leaveTypes;
    /**
     * Index into leaveTypes, or -1 when nothing is chosen. Choosing the trailing placeholder
     * leaves the previous value untouched.
     */
    private int selectedLeaveType;
    private List<LeaveReason> leaveReasons;
    private int selectedReason;
    private UserSecurityHeader userSecurityHeader;
    private LeaveApplication leaveApplication;
    private LeaveBalance leaveBalance;
    /**
     * These indexes point into halfLeaveTypes, timeArray and endTimeArray. A value of -1 means the
     * placeholder is showing, and validateFields uses that to detect a missing time.
     */
    private int selectedHalfLeaveIndex = -1;
    private int selectedStartTimeIndex = -1;
    private int selectedEndTimeIndex = -1;
    private int screenType = AppBundleConstants.CREATE_MODE; // 14 - apply, 13 - edit, 12 - preview
    private long leaveId;
    /**
     * Equals leaveId when opened with an existing application; in create mode it is replaced by
     * the code returned in the APPLICATION_CODE event before the record is built.
     */
    private long applicationCode;
    /**
     * Unpaid days computed by the last onSubmitClick; submitLeave and setApplicationObject copy it
     * into the record only for auto-deduction types.
     */
    private long unPaidLeaves = 0;
    /**
     * validateFields compares these only when both are non-zero, and loadDetailData truncates them
     * to midnight of their day.
     */
    long fromMillis = 0;
    long toMillis = 0;
    /**
     * Attachment records sent with the application. Entries are added when a picked file finishes
     * uploading or when a loaded application already has files, and removed in onFileDeleted.
     */
    private ArrayList<LeaveAttachment> attachments = new ArrayList<>();
    /**
     * Once the HALF_LEAVE reply arrives, index 0 is the full-day entry with id 0 and the last
     * entry is the placeholder with id -1; the server's entries sit between them.
     */
    private List<HalfLeave> halfLeaveTypes = new ArrayList<>();
    /**
     * Time-slot strings from the resource array; each list gets its own placeholder label appended
     * at the end, so valid slot indexes run from 0 to size-2.
     */
    private List<String> timeArray = new ArrayList<>();
    private List<String> endTimeArray = new ArrayList<>();
    private List<Calendar> leaveCalendars = new ArrayList<>();
    private List<ActiveEmployee> activeEmployees = new ArrayList<>();
    private List<HolidayCalenderYear> holidayYears = new ArrayList<>();
    private List<Holiday> holidaysList = new ArrayList<>();
    /**
     * Shift schedules cached in AppSession; the ones not marked as weekdays give the weekend day
     * names.
     */
    private Map<String, ShiftSchedule> scheduleMap = new HashMap<>();
    /**
     * Lowercased day names, later compared with "EEEE"-formatted holiday dates and passed to
     * AppUtils.getWeekendDaysCount. Entries are appended without clearing.
     */
    private List<String> weekendDays = new ArrayList<>();
    /**
     * Dates in APP_DATE_FORMAT, driving the day count, holiday and weekend counting and the
     * time-off entry; for a short leave the submit step appends " HH:mm" to copies of them.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Set once a holiday reply succeeds, so that requestCalenderHolidays stops going to the
     * network and uses the session list instead.
     */
    private boolean requestedHolidayList = false;

    /**
     * The bundle carries SCREEN_MODE and, for existing applications, APPLICATION_CODE as a numeric
     * string that onViewCreated parses to a long.
     */
    public static ApplyEditLeaveFragment getNewInstance(Bundle bundle) {
        ApplyEditLeaveFragment applyLeaveFragment = new ApplyEditLeaveFragment();
        applyLeaveFragment.setArguments(bundle);
        return applyLeaveFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The app directory is deleted and then recreated every time the fragment is created,
        // before any view exists. This gives the camera's saved image and the file picker a fresh
        // folder to write into.
        super.onCreate(savedInstanceState);
        ImageUtility.deleteDirectory(AppConstants.APP_DIRECTORY);
        ImageUtility.createDirectory(AppConstants.APP_DIRECTORY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_off_apply_fragment, container, false);
    }

    /**
     * Startup order matters here. Views are bound and the session caches read first. The
     * placeholder spinners are built before the time arrays are filled, and the arguments are read
     * before setViews, which may request the stored application. The time spinners are built only
     * after timeArray and endTimeArray hold their slots, and the calendar last, once screenType is
     * known.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        tvMainText.setText(R.string.leave_application);
        iBtnBack.setVisibility(View.VISIBLE);
        userSecurityHeader = AppSession.getInstance().getUserSecurityHeader();
        leaveTypes = AppSession.getInstance().getLeaveTypes();
        scheduleMap = AppSession.getInstance().getShiftSchedules();

        // With no cached types the types are fetched first; the LEAVE_TYPES handler then runs
        // checkForSchedules and requestCalenderHolidays. Both paths therefore do those two steps
        // only once types exist.
        if (leaveTypes == null || leaveTypes.size() == 0) {
            leaveTypes = new ArrayList<>();
            requestLeaveTypes();
        } else {
            checkForSchedules();

            requestCalenderHolidays();
        }
        // Starts empty so the reason spinner shows only its placeholder until a type is picked and
        // its reasons arrive.
        leaveReasons = new ArrayList<>();

        initTypeSpinner(-1);
        initLeaveReasonSpinner(-1);

        String[] startEndTimeArray = getResources().getStringArray(R.array.start_end_time_array);
        timeArray.addAll(AppUtils.linearArraToArray(startEndTimeArray));
        // The first slot of the resource array is overwritten with "00:00", so index 0 is
        // midnight.
        timeArray.set(0, "00:00");
        // Copied before either placeholder is appended, so both lists share the same slot indexes
        // and differ only in their last label.
        endTimeArray.addAll(timeArray);

        if (getArguments() != null) {
            screenType = getArguments().getInt(AppBundleConstants.SCREEN_MODE);

            if (getArguments().containsKey(AppBundleConstants.APPLICATION_CODE)) {
                // Long.parseLong throws NumberFormatException if the extra is not numeric. The
                // same value is used as the detail lookup id and as the code stamped on the
                // application and its attachments.
                leaveId = Long.parseLong(getArguments().getString(AppBundleConstants.APPLICATION_CODE));
                applicationCode = leaveId;
            }
        }

        layoutLeaveBalance.setVisibility(View.GONE);

        setViews();

        initStartTimeSp(-1);
        initEndTimeSp(-1);
        initHalfLeaveSpinner(-1);

        setUpCalenderView();
    }

    /**
     * If the session has no schedules, they are fetched and the TIME_SCHEDULE handler fills
     * weekendDays in the same way. Otherwise every schedule not flagged as a weekday adds its
     * lowercased day name; shiftSchedule.weekDay must be non-null for these entries.
     */
    private void checkForSchedules() {
        if (scheduleMap == null || scheduleMap.isEmpty()) {
            requestTimeSchedule();
        } else {
            for (String key : scheduleMap.keySet()) {
                ShiftSchedule shiftSchedule = scheduleMap.get(key);
                if (!shiftSchedule.isWeekDay) {
                    weekendDays.add(shiftSchedule.weekDay.toLowerCase());
                }
            }
        }
    }

    /**
     * View mode locks every input, hides submit and the change-manager row, and loads the stored
     * application. Edit mode also loads it but locks only type, reason, contact and attachments,
     * so dates, times and sub-type stay editable. Create mode changes nothing. setImageResource(0)
     * removes the spinner arrow images.
     */
    private void setViews() {
        switch (screenType) {
            case AppBundleConstants.VIEW_MODE:
                layoutLeaveBalance.setVisibility(View.GONE);
                spSelectLeaveReason.setEnabled(false);
                spSelectLeaveType.setEnabled(false);
                btnSubmit.setVisibility(View.GONE);
                edtEmergencyNo.setEnabled(false);
                edtNameEmergencyNo.setEnabled(false);
                requestLeaveDetails();
                viewAttachments.setEnabled(false);
                imvAddAttachment.setVisibility(View.GONE);
                imvSpLeaveType.setImageResource(0);
                imvSpLeaveReason.setImageResource(0);
                imvSpStartTime.setImageResource(0);
                imvSpEndTime.setImageResource(0);
                imvSpLeaveSubType.setImageResource(0);
                spLeaveSubType.setEnabled(false);
                spStartTime.setEnabled(false);
                spEndTime.setEnabled(false);
                viewChangeManager.setVisibility(View.GONE);
                break;
            case AppBundleConstants.EDIT_MODE:
                spSelectLeaveReason.setEnabled(false);
                spSelectLeaveType.setEnabled(false);
                edtEmergencyNo.setEnabled(false);
                edtNameEmergencyNo.setEnabled(false);
                viewAttachments.setEnabled(false);
                imvAddAttachment.setVisibility(View.GONE);
                imvSpLeaveType.setImageResource(0);
                imvSpLeaveReason.setImageResource(0);
                requestLeaveDetails();
                break;
            case AppBundleConstants.CREATE_MODE:
                break;
            default:
                break;
        }
    }

    /**
     * In create mode today is preselected, and startDate and endDate both become today, so a
     * submit without touching the calendar covers one day. View mode returns before the listener
     * is attached, so dates there cannot change.
     */
    private void setUpCalenderView() {
        if (screenType == AppBundleConstants.CREATE_MODE) {
            Calendar today = Calendar.getInstance(Locale.getDefault());
            leaveCalendars = new ArrayList<>();
            leaveCalendars.add(today);
            calendarView.setSelectedDates(leaveCalendars);
            startDate = Utils.millisToDate(today.getTimeInMillis(), AppConstants.APP_DATE_FORMAT);
            endDate = startDate;
        } else if (screenType == AppBundleConstants.VIEW_MODE) {
            viewDisableCalendar.setVisibility(View.VISIBLE);
        }

        if (screenType == AppBundleConstants.VIEW_MODE) {
            return;
        }
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                // Posting defers reading the selection until the current click handling has
                // finished.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        int totalLeaveCount;
                        // Short-circuiting keeps leaveTypes.get from being called with -1. Without
                        // a type, or for any non-short type, the first and last selected dates
                        // become the range and the count is the number of selected dates. For
                        // example, picking the 3rd through the 6th gives a count of 4. The
                        // selection must be non-empty and in date order for get(0) and the last
                        // item to be the ends.
                        if (selectedLeaveType == -1 || leaveTypes.get(selectedLeaveType).unitId != SHORT_LEAVE) {
                            List<Calendar> selectedDates = calendarView.getSelectedDates();
                            int daysSelected = selectedDates.size();
                            startDate = Utils.millisToDate(selectedDates.get(0).getTimeInMillis(), AppConstants.APP_DATE_FORMAT);
                            if (daysSelected == 1) {
                                endDate = startDate;
                            } else {
                                endDate = Utils.millisToDate(selectedDates.get(daysSelected - 1).getTimeInMillis(), AppConstants.APP_DATE_FORMAT);
                            }
                            totalLeaveCount = daysSelected;
                        } else {
                            // A short leave is one day, so both ends use the first selected date
                            // and the count is fixed at 1.
                            startDate = Utils.millisToDate(calendarView.getFirstSelectedDate().getTimeInMillis(), AppConstants.APP_DATE_FORMAT);
                            endDate = startDate;
                            totalLeaveCount = 1;
                        }
                        tvApplyLeaveCount.setText(String.valueOf(totalLeaveCount));
                        tvLeaveCount.setText(String.valueOf(totalLeaveCount));
                    }
                });
            }
        });
    }

    /**
     * Fills the form from leaveApplication and needs at least one time-off entry, since only entry
     * 0 is read. The contact block stays visible in edit mode even when empty, so a number can be
     * typed in, but it is hidden in view mode when both parts are blank.
     */
    private void loadDetailData() {

        String emergencyNumber = leaveApplication.eCINumber != null ? leaveApplication.eCINumber : "";
        String emergencyName = leaveApplication.eCIName != null ? leaveApplication.eCIName : "";
        if (emergencyNumber.isEmpty() && emergencyName.isEmpty()) {
            if (screenType == AppBundleConstants.VIEW_MODE) {
                lLayoutContactInfo.setVisibility(View.GONE);
            } else {
                lLayoutContactInfo.setVisibility(View.VISIBLE);
            }
        }
        edtNameEmergencyNo.setText(emergencyName);
        edtEmergencyNo.setText(emergencyNumber);
        // Server-format timestamps are converted to app-format dates; the same timestamps are
        // converted again below to HH:mm to restore short-leave times.
        startDate = Utils.convertDateFormat(leaveApplication.leaveApplicationTimeOffList.get(0).leaveFrom, AppConstants.SERVER_DATE_FORMAT, AppConstants.APP_DATE_FORMAT);
        endDate = Utils.convertDateFormat(leaveApplication.leaveApplicationTimeOffList.get(0).leaveTo, AppConstants.SERVER_DATE_FORMAT, AppConstants.APP_DATE_FORMAT);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(Utils.getDateFromString(startDate, AppConstants.APP_DATE_FORMAT));

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(Utils.getDateFromString(endDate, AppConstants.APP_DATE_FORMAT));

        leaveCalendars.clear();
        // The range is widened by one day on each side before CalendarUtils builds it; a leave
        // from the 10th to the 12th asks for the 9th through the 13th.
        calendarStart.add(Calendar.DATE, -1);
        calendarEnd.add(Calendar.DATE, +1);
        leaveCalendars = CalendarUtils.getDatesRange(calendarStart, calendarEnd);
        calendarView.setSelectedDates(leaveCalendars);
        // setDate is applied to each date in order, so the calendar ends on the last one; dates
        // outside the calendar's allowed range are logged and skipped.
        for (Calendar date : leaveCalendars) {
            try {
                calendarView.setDate(date);
            } catch (OutOfDateRangeException e) {
                e.printStackTrace();
            }
        }

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTimeInMillis(fromMillis);
        calFrom.set(calFrom.get(Calendar.YEAR), calFrom.get(Calendar.MONTH), calFrom.get(Calendar.DAY_OF_MONTH), 0, 0);
        fromMillis = calFrom.getTimeInMillis();

        calFrom.setTimeInMillis(toMillis);
        calFrom.set(calFrom.get(Calendar.YEAR), calFrom.get(Calendar.MONTH), calFrom.get(Calendar.DAY_OF_MONTH), 0, 0);
        toMillis = calFrom.getTimeInMillis();

        // Counts the stored range inclusively from startDate and endDate; the value goes to
        // tvLeaveCount, which onSubmitClick later parses.
        long count = getApplyLeaveCount();
        tvLeaveCount.setText(String.valueOf(count));

        String startTime = Utils.convertDateFormat(leaveApplication.leaveApplicationTimeOffList.get(0).leaveFrom, AppConstants.SERVER_DATE_FORMAT, "HH:mm");
        String endTime = Utils.convertDateFormat(leaveApplication.leaveApplicationTimeOffList.get(0).leaveTo, AppConstants.SERVER_DATE_FORMAT, "HH:mm");

        loadFiles();

        // Restoring the type rebuilds its spinner, whose selection listener then requests the
        // balance, reasons and half-leave types. Those replies restore the reason and sub-type,
        // while times are restored here and only for short leaves.
        findSelectedLeaveType();
        if (selectedLeaveType != -1) {
            if (leaveTypes.get(selectedLeaveType).unitId != HALF_OR_FULL_LEAVE) {
                if (leaveTypes.get(selectedLeaveType).unitId == SHORT_LEAVE) {
                    findSelectedStartAndEndTime(startTime, endTime);
                }
            }
        }
    }

    /**
     * Each stored attachment is added to attachments and shown as an item loaded from the
     * attachment base URL plus its fileName; tapping it opens that URL in the viewer.
     */
    private void loadFiles() {
        if (leaveApplication.leaveAttachments == null || leaveApplication.leaveAttachments.isEmpty()) {
            return;
        } else {
            for (final LeaveAttachment attachment : leaveApplication.leaveAttachments) {
                attachments.add(attachment);
                AttachmentViewItem attachmentViewItem = new AttachmentViewItem(getActivity());
                attachmentsContainer.addView(attachmentViewItem);
                attachmentViewItem.setImage(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_ATTACHMENTS) + attachment.fileName);
                attachmentViewItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFile(attachment.fileName);
                    }
                });
                attachmentViewItem.setListener(this);
            }
        }
    }

    /**
     * A placeholder with typeCode "-1" is appended only when the last item is not already one, so
     * repeated calls never stack placeholders. An index of -1 selects that placeholder. typeCode
     * must be non-null on every loaded type for the equals check.
     */
    private void initTypeSpinner(int selectedIndex) {
        selectedLeaveType = selectedIndex;
        LeaveType lastField = new LeaveType();
        lastField.typeTitle = getString(R.string.select_leave_type);
        lastField.iconName = null;
        lastField.typeCode = "-1";

        if (leaveTypes.size() > 0) {
            if (!leaveTypes.get(leaveTypes.size() - 1).typeCode.equals(lastField.typeCode))
                leaveTypes.add(lastField);
        } else {
            leaveTypes.add(lastField);
        }
        SpinnerAdapter<LeaveType> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, leaveTypes);
        spSelectLeaveType.setAdapter(spinnerAdapter);
        if (selectedLeaveType == -1) {
            spSelectLeaveType.setSelection(leaveTypes.size() - 1);
        } else {
            spSelectLeaveType.setSelection(selectedLeaveType);
        }
        spSelectLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spSelectLeaveType.setBackgroundResource(R.drawable.spinner_background);
                // Choosing the placeholder changes nothing. A real type refetches its balance and
                // reasons and switches between date-range and single-date entry. Half-leave types
                // are fetched only while the list holds at most the placeholder.
                if (position != leaveTypes.size() - 1) {
                    selectedLeaveType = position;
                    requestLeaveBalance(leaveTypes.get(selectedLeaveType).typeCode);
                    requestLeaveReasons(leaveTypes.get(selectedLeaveType).typeCode);
                    if (leaveTypes.get(position).unitId != SHORT_LEAVE) {
                        rlLeaveSubType.setVisibility(View.VISIBLE);
                        rlStartTime.setVisibility(View.GONE);
                        rlEndTime.setVisibility(View.GONE);
                        if (halfLeaveTypes.isEmpty() || halfLeaveTypes.size() == 1) {
                            requestHalfLeaveTypes();
                        }
                        toDateLayout.setVisibility(View.VISIBLE);
                        // interval picker
                        calendarView.setCalenderType(3);
                    } else {
                        rlLeaveSubType.setVisibility(View.GONE);
                        rlStartTime.setVisibility(View.VISIBLE);
                        rlEndTime.setVisibility(View.VISIBLE);
                        toDateLayout.setVisibility(View.GONE);
                        // single date picker
                        if (calendarView.getCalenderType() != 1) {
                            // The calendar is switched only when it is not already single-date, so
                            // reselecting a short type keeps the chosen day. The selection is
                            // cleared first, and the count is reset to 1.
                            leaveCalendars.clear();
                            calendarView.setSelectedDates(leaveCalendars);
                            calendarView.setCalenderType(1);
                            tvApplyLeaveCount.setText(String.valueOf(1));
                            tvLeaveCount.setText(String.valueOf(1));
                            startDate = Utils.millisToDate(calendarView.getFirstSelectedDate().getTimeInMillis(), AppConstants.APP_DATE_FORMAT);
                            endDate = startDate;
                        }
                    }

                    // The balance label appears only for types whose balance is deducted
                    // automatically, the same ones that go through the balance checks in
                    // onSubmitClick.
                    labelBalance.setVisibility(leaveTypes.get(selectedLeaveType).autoLeaveBalanceDeduction ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same placeholder scheme as the type spinner, using reasonId -1. The index passed in is the
     * restored reason from findSelectedReason, or -1.
     */
    private void initLeaveReasonSpinner(int selectedIndex) {
        this.selectedReason = selectedIndex;
        LeaveReason lastField = new LeaveReason();
        lastField.reasonTitle = getString(R.string.select_leave_reason);
        lastField.reasonId = -1;

        if (leaveReasons.size() > 0) {
            if (leaveReasons.get(leaveReasons.size() - 1).reasonId != lastField.reasonId)
                leaveReasons.add(lastField);
        } else {
            leaveReasons.add(lastField);
        }
        SpinnerAdapter<LeaveReason> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, leaveReasons);
        spSelectLeaveReason.setAdapter(spinnerAdapter);
        if (selectedReason == -1) {
            spSelectLeaveReason.setSelection(leaveReasons.size() - 1);
        } else {
            spSelectLeaveReason.setSelection(selectedReason);
        }
        spSelectLeaveReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spSelectLeaveReason.setBackgroundResource(R.drawable.spinner_background);
                if (position != leaveReasons.size() - 1) {
                    selectedReason = position;
                    // Once the user picks a reason, the stored reasonID is set to -1, so a later
                    // reason reload no longer reselects the saved one; submit takes the id from
                    // selectedReason instead.
                    if (leaveApplication != null) {
                        leaveApplication.reasonID = -1;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The placeholder has id -1 and an empty label. A requested index of -1 is turned into 0, so
     * the first entry, which is full day once the HALF_LEAVE reply is in, is what the spinner
     * shows.
     */
    private void initHalfLeaveSpinner(int selectedIndex) {
        this.selectedHalfLeaveIndex = selectedIndex;
        HalfLeave halfLeave = new HalfLeave();
        halfLeave.value = "";
        halfLeave.id = -1;
        if (halfLeaveTypes.size() > 0) {
            if (halfLeaveTypes.get(halfLeaveTypes.size() - 1).id != halfLeave.id)
                halfLeaveTypes.add(halfLeave);
        } else {
            halfLeaveTypes.add(halfLeave);
        }
        if (selectedHalfLeaveIndex == -1) {
            selectedHalfLeaveIndex = 0;
        }
        SpinnerAdapter<HalfLeave> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, halfLeaveTypes);
        spLeaveSubType.setAdapter(spinnerAdapter);
        if (selectedHalfLeaveIndex == -1) {
            spLeaveSubType.setSelection(halfLeaveTypes.size() - 1);
        } else {
            spLeaveSubType.setSelection(selectedHalfLeaveIndex);
        }
        spLeaveSubType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spLeaveSubType.setBackgroundResource(R.drawable.spinner_background);
                if (position != halfLeaveTypes.size() - 1) {
                    selectedHalfLeaveIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Appends the "start time" label as the last item unless it is already there; with index -1
     * that label shows and selectedStartTimeIndex stays -1 until a real slot is picked.
     */
    private void initStartTimeSp(int selectedIndex) {
        selectedStartTimeIndex = selectedIndex;
        String startTimeText = getString(R.string.start_time);
        if (!timeArray.get(timeArray.size() - 1).equals(startTimeText))
            timeArray.add(startTimeText);
        SpinnerAdapter<String> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, timeArray);
        spStartTime.setAdapter(spinnerAdapter);
        if (selectedStartTimeIndex == -1) {
            spStartTime.setSelection(timeArray.size() - 1);
        } else {
            spStartTime.setSelection(selectedStartTimeIndex);
        }
        spStartTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spStartTime.setBackgroundResource(R.drawable.spinner_background);
                if (position != timeArray.size() - 1) {
                    selectedStartTimeIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Mirrors the start-time spinner on endTimeArray with its own "end time" label; picking the
     * label keeps the last real selection.
     */
    private void initEndTimeSp(int selectedIndex) {
        selectedEndTimeIndex = selectedIndex;
        String endTimeText = getString(R.string.end_time);
        if (!endTimeArray.get(endTimeArray.size() - 1).equals(endTimeText))
            endTimeArray.add(endTimeText);
        SpinnerAdapter<String> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, endTimeArray);
        spEndTime.setAdapter(spinnerAdapter);
        if (selectedEndTimeIndex == -1) {
            spEndTime.setSelection(endTimeArray.size() - 1);
        } else {
            spEndTime.setSelection(selectedEndTimeIndex);
        }
        spEndTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spEndTime.setBackgroundResource(R.drawable.spinner_background);
                if (position != endTimeArray.size() - 1) {
                    selectedEndTimeIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A placeholder employee with id -1 and the "change manager" label is appended only when the
     * list is empty or does not already end in one.
     */
    private void initChangeManagerSp(int selectedIndex) {

        selectedEndTimeIndex = selectedIndex;
        String changeManagerText = getString(R.string.change_manager);
        ActiveEmployee lastField = new ActiveEmployee();
        lastField.id = -1;
        lastField.fullName = changeManagerText;

        if (activeEmployees.size() == 0 || activeEmployees.get(activeEmployees.size() - 1).id != -1)
            activeEmployees.add(lastField);
        SpinnerAdapter<String> spinnerAdapter = new SpinnerAdapter<>(getContext(), R.layout.item_spinner, endTimeArray);
        spEndTime.setAdapter(spinnerAdapter);
        if (selectedEndTimeIndex == -1) {
            spEndTime.setSelection(endTimeArray.size() - 1);
        } else {
            spEndTime.setSelection(selectedEndTimeIndex);
        }
        spEndTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spEndTime.setBackgroundResource(R.drawable.spinner_background);
                if (position != endTimeArray.size() - 1) {
                    selectedEndTimeIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Finds the type whose typeCode equals the application's leaveTypeCode. The index stays -1
     * when none matches, including after findSelectedReason has set that code to null, and the
     * placeholder then shows. With no types loaded it fetches them, and the LEAVE_TYPES handler
     * calls loadDetailData again.
     */
    private void findSelectedLeaveType() {
        if (leaveTypes == null || leaveTypes.isEmpty()) {
            requestLeaveTypes();
        } else {
            int typeIndex = -1;
            for (int index = 0; index < leaveTypes.size(); index++) {
                if (leaveTypes.get(index).typeCode.equals(leaveApplication.leaveTypeCode)) {
                    typeIndex = index;
                    break;
                }
            }
            initTypeSpinner(typeIndex);
        }
    }

    /**
     * The saved reason is looked up only in view and edit modes, and only while the selected type
     * still has the application's type code; selectedLeaveType must be a valid index there.
     * Clearing leaveTypeCode afterwards means the lookup succeeds at most once, so reasons fetched
     * for a type the user switches to open on the placeholder.
     */
    private void findSelectedReason() {
        int typeIndex = -1;
        if (screenType == AppBundleConstants.VIEW_MODE || screenType == AppBundleConstants.EDIT_MODE) {
            if (leaveTypes.get(selectedLeaveType).typeCode.equals(leaveApplication.leaveTypeCode)) {
                for (int index = 0; index < leaveReasons.size(); index++) {
                    if (leaveReasons.get(index).reasonId == leaveApplication.reasonID) {
                        typeIndex = index;
                        break;
                    }
                }
            }
        }
        initLeaveReasonSpinner(typeIndex);
        if (leaveApplication != null)
            leaveApplication.leaveTypeCode = null;

        // The reason row is shown only when something besides the placeholder exists; an empty
        // reply leaves just the placeholder, size 1, so the row is hidden.
        if (selectedLeaveType != -1) {
            if (leaveReasons.size() > 1) {
                layoutReasons.setVisibility(View.VISIBLE);
            } else {
                layoutReasons.setVisibility(View.GONE);
            }
        } else {
            layoutReasons.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to index 0, the full-day entry, when the saved halfLeaveTypeID matches no loaded
     * sub-type.
     */
    private void findSelectedSubType(int leaveSubType) {
        selectedHalfLeaveIndex = 0;
        int index = 0;
        for (HalfLeave leave : halfLeaveTypes) {
            if (leave.id == leaveSubType) {
                selectedHalfLeaveIndex = index;
                break;
            }
            index++;
        }
        initHalfLeaveSpinner(selectedHalfLeaveIndex);
    }

    /**
     * A single pass matches the start time first and looks for the end time only on other slots,
     * stopping there. With "09:00" and "11:00" both indexes are found; an end time that comes
     * before the start in the list leaves the start at -1. Unmatched times stay -1 and the
     * placeholders show.
     */
    private void findSelectedStartAndEndTime(String startTime, String endTime) {
        selectedStartTimeIndex = -1;
        selectedEndTimeIndex = -1;
        int index = 0;
        for (String time : timeArray) {
            if (time.equals(startTime)) {
                selectedStartTimeIndex = index;
            } else {
                if (time.equals(endTime)) {
                    selectedEndTimeIndex = index;
                    break;
                }
            }
            index++;
        }
        initStartTimeSp(selectedStartTimeIndex);
        initEndTimeSp(selectedEndTimeIndex);
    }

    @OnClick(R.id.imgUserImage)
    public void onPersonImageClick() {
        launchProfileActivity();
    }

    /**
     * The click is ignored in view mode; otherwise a CustomDatePickerFragment opens with an empty
     * bundle.
     */
    @OnClick(R.id.rlStartTime)
    public void onFromDateClick() {
        if (screenType == AppBundleConstants.VIEW_MODE) {
            return;
        }

        CustomDatePickerFragment customDatePickerFragment = CustomDatePickerFragment.getInstance(new Bundle());
        customDatePickerFragment.show(getActivity().getSupportFragmentManager(), null);
    }

    @OnClick(R.id.rlEndTime)
    public void onToDateClick() {
        // The click is ignored in view mode; the picker's date callback does nothing with the
        // picked date.
        if (screenType == AppBundleConstants.VIEW_MODE) {
            return;
        }
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();

        datePickerDialogFragment.setOnDateSelected(new DatePickerDialogFragment.OnDateSelected() {
            @Override
            public void onAppDate(int year, int month, int day, String formattedDate) {
            }
        });
        datePickerDialogFragment.show(getFragmentManager(), "toDate");
    }

    @OnClick(R.id.imvAddAttachment)
    protected void onClickFileAttache() {
        // Only outside view mode does tapping check permissions, and it opens the picker only if
        // both are already granted.
        if (screenType != AppBundleConstants.VIEW_MODE) {
            requestPermissions();
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        // After validation, selectedLeaveType is a real index, since validateFields fails when it
        // is -1.
        if (validateFields()) {

            // A missing negative-balance limit is written back as 0 on the type itself, so the
            // later subtraction and messages never unbox null.
            Integer maxAllowedDays = leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay;
            if (maxAllowedDays == null) {
                leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay = 0;
            }
            // Missing limits count as 0, which turns off the attachment rule further down.
            int minLeavesForAttachment = leaveTypes.get(selectedLeaveType).minLeaveForAttachment == null ? 0 : leaveTypes.get(selectedLeaveType).minLeaveForAttachment;
            int noOfAttachmentsAllowed = leaveTypes.get(selectedLeaveType).noOfAttachments == null ? 0 : leaveTypes.get(selectedLeaveType).noOfAttachments;

            // Only auto-deduction types are checked against the balance; all other types submit
            // directly.
            if (leaveTypes.get(selectedLeaveType).autoLeaveBalanceDeduction) {
                int selectedBalance = 0;
                // Half-day entries have ids other than 0, so the day count is halved; for example,
                // 3 selected days as half days gives 1.5.
                float count = Integer.parseInt(tvLeaveCount.getText().toString());
                if (leaveTypes.get(selectedLeaveType).unitId != SHORT_LEAVE && halfLeaveTypes.get(selectedHalfLeaveIndex).id != 0) {
                    count = count / 2.0f;
                }
                if (count > 0) {
                    // For this pay type, holidays inside the range are subtracted. When weekends
                    // are excluded, holidays on weekend days are skipped, because the weekend step
                    // below already removes them. For 5 days with one weekday holiday and two
                    // weekend days excluded, the count goes 5 → 4 → 2.
                    if (leaveTypes.get(selectedLeaveType).holidayPayTypeID == 2) {
                        List<Holiday> selectedHolidays = getSelectedHolidays(!leaveTypes.get(selectedLeaveType).includeWeekend);
                        float selectedHolidayCount = selectedHolidays.size();

                        selectedHolidayCount = leaveTypes.get(selectedLeaveType).unitId != SHORT_LEAVE && halfLeaveTypes.get(selectedHalfLeaveIndex).id != 0 ? selectedHolidayCount / 2.0f : selectedHolidayCount;
                        count = count - selectedHolidayCount;
                    }
                }

                if (count > 0) {
                    if (!leaveTypes.get(selectedLeaveType).includeWeekend) {
                        float selectedWeekendDays = AppUtils.getWeekendDaysCount(startDate, endDate, AppConstants.APP_DATE_FORMAT, weekendDays);
                        selectedWeekendDays = leaveTypes.get(selectedLeaveType).unitId != SHORT_LEAVE && halfLeaveTypes.get(selectedHalfLeaveIndex).id != 0 ? selectedWeekendDays / 2.0f : selectedWeekendDays;
                        count = count - selectedWeekendDays;
                    }
                }

                // Clamped so that heavy holiday or weekend subtraction never gives a negative
                // count.
                if (count < 0) {
                    count = 0;
                }

                // The rule applies only when documents are required and both limits are positive.
                // It counts finished uploads in attachments, so files still uploading do not
                // count. With a minimum of 3 days, 1 required file and a count of 3, an empty list
                // stops the submit.
                if (leaveTypes.get(selectedLeaveType).supportDocRequired && minLeavesForAttachment > 0 && noOfAttachmentsAllowed > 0) {
                    if (count >= minLeavesForAttachment) {
                        if (attachments.size() < noOfAttachmentsAllowed) {
                            showAlert(-1, "Upload at least " + noOfAttachmentsAllowed + " attachments for selected leaves", getString(R.string.ok));
                            return;
                        }
                    }
                }

                Log.d("DaysSelected", "Days = " + count);
                // Unpaid days are the count above the net balance, truncated to a whole number. A
                // count of 5 against a balance of 3.5 gives 1.5, then 1. With no balance loaded
                // the result is 0, so leaveBalance is non-null whenever the block below runs.
                unPaidLeaves = (long) checkUnpaidLeaveCount(count);

                // Short leaves never produce unpaid days.
                if (leaveTypes.get(selectedLeaveType).unitId == SHORT_LEAVE) {
                    unPaidLeaves = 0;
                }

                if (unPaidLeaves > 0) {
                    String dialogMessage = "";
                    boolean allowsNegative = leaveTypes.get(selectedLeaveType).allowNegativeBalance;
                    boolean unPaidAllowed = leaveTypes.get(selectedLeaveType).autoUnpaid;

                    // Both branches subtract the allowed negative balance and clamp at 0; for
                    // example, 4 unpaid days with an allowance of 2 leaves 2.
                    if (allowsNegative && unPaidAllowed) {
                        unPaidLeaves -= leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay;
                        if (unPaidLeaves < 0) {
                            unPaidLeaves = 0;
                        }
                    } else if (allowsNegative) {
                        unPaidLeaves -= leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay;
                        if (unPaidLeaves < 0) {
                            unPaidLeaves = 0;
                        }
                    }

                    // Four outcomes follow. Unpaid-and-negative, or unpaid-only, ask for
                    // confirmation before submitting. Negative-only, or neither, set
                    // selectedBalance to 2, which shows a plain alert and stops the submit.
                    if (unPaidLeaves > 0) {
                        String balanceMessage = getString(R.string.your_leave_balance_is) + " " + leaveBalance.netBalance + " leaves\n";
                        if (unPaidAllowed && allowsNegative) {
                            selectedBalance = 1;
                            dialogMessage = getString(R.string.your_leave_balance_is) + " " + leaveBalance.netBalance + " leaves\n" +
                                    "and allowed negative leaves are " + leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay + "\n";
                            dialogMessage += getString(R.string.salary_deduction_message);
                        } else if (!unPaidAllowed && allowsNegative) {
                            selectedBalance = 2;
                            dialogMessage = getString(R.string.your_leave_balance_is) + " " + leaveBalance.netBalance + " leaves\n" +
                                    "and allowed negative leaves are " + leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay + "\n" +
                                    "You can not apply leaves more than allowed negative balance " + leaveTypes.get(selectedLeaveType).maxAllowedBalanceInDay;
                        } else if (unPaidAllowed && !allowsNegative) {
                            dialogMessage = getString(R.string.your_leave_balance_is) + " " + leaveBalance.netBalance + " leaves\n";
                            dialogMessage += getString(R.string.salary_deduction_message);
                        } else {
                            selectedBalance = 2;
                            dialogMessage = getString(R.string.your_leave_balance_is) + " " + leaveBalance.netBalance + " leaves\n" +
                                    "You will not be able to apply for leaves more than your current balance.";
                        }


                        // A Continue/Cancel dialog lets the user accept the salary deduction;
                        // cancel does nothing, so the form stays as it is.
                        if (selectedBalance == 2) {
                            showAlert(-1, dialogMessage, getString(R.string.ok));
                        } else {
                            DialogUtils.showChoiceDialog((AppCompatActivity) getActivity(), 10, "", dialogMessage, getString(R.string._continue), getString(R.string.cancel), new AlertOptionDialog.DialogActionSelectedListener() {
                                @Override
                                public void onSelectedPositive() {
                                    submitLeave();
                                }

                                @Override
                                public void onSelectedNegative() {

                                }
                            });
                        }
                    } else {
                        submitLeave();
                    }
                } else {
                    submitLeave();
                }
            } else {
                submitLeave();
            }
        }
    }

    /**
     * Any mode other than create patches the loaded leaveApplication and sends it at once. Create
     * first asks for an application code, whose reply calls requestSubmitLeave(false) to build the
     * record.
     */
    private void submitLeave() {
        if (screenType != AppBundleConstants.CREATE_MODE) {
            // A missing reason is sent as 0.
            if (selectedReason == -1) {
                leaveApplication.reasonID = 0;
            } else {
                leaveApplication.reasonID = leaveReasons.get(selectedReason).reasonId;
            }
            leaveApplication.leaveTypeCode = leaveTypes.get(selectedLeaveType).typeCode;
            leaveApplication.eCINumber = edtEmergencyNo.getText().toString();
            leaveApplication.eCIName = edtNameEmergencyNo.getText().toString();
            leaveApplication.modifiedBy = userSecurityHeader.userId;
            leaveApplication.modifiedDate = Utils.getDateToday(AppConstants.APP_DATE_FORMAT);

            // An edited draft is raised to pending on submit; other statuses are kept as loaded.
            if (leaveApplication.approvalStatusID == STATUS_DRAFT)
                leaveApplication.approvalStatusID = STATUS_PENDING;

            // These dates arrived in server format and are converted to app format before being
            // sent back, like the new dates set above.
            leaveApplication.createdDate = Utils.convertDateFormat(leaveApplication.createdDate, AppConstants.SERVER_DATE_FORMAT, AppConstants.APP_DATE_FORMAT);
            leaveApplication.requestDate = Utils.convertDateFormat(leaveApplication.requestDate, AppConstants.SERVER_DATE_FORMAT, AppConstants.APP_DATE_FORMAT);
            leaveApplication.cultureID = 1;
            // Every time-off entry gets the current range. For a short leave the chosen slots are
            // appended, so "…" plus " 09:00" and " 11:00"; this relies on validateFields having
            // ensured both indexes are set.
            for (int index = 0; index < leaveApplication.leaveApplicationTimeOffList.size(); index++) {
                leaveApplication.leaveApplicationTimeOffList.get(index).leaveFrom = startDate;
                leaveApplication.leaveApplicationTimeOffList.get(index).leaveTo = endDate;
                leaveApplication.leaveApplicationTimeOffList.get(index).cultureID = 1;
                if (leaveTypes.get(selectedLeaveType).unitId == SHORT_LEAVE) {

                    leaveApplication.leaveApplicationTimeOffList.get(index).fullDayLeave = true;
                    leaveApplication.leaveApplicationTimeOffList.get(index).halfLeaveTypeDropDownID = 2;
                    leaveApplication.leaveApplicationTimeOffList.get(index).halfLeaveTypeID = 0;
                    leaveApplication.leaveApplicationTimeOffList.get(index).leaveFrom += (" " + timeArray.get(selectedStartTimeIndex));
                    leaveApplication.leaveApplicationTimeOffList.get(index).leaveTo += (" " + endTimeArray.get(selectedEndTimeIndex));
                } else {
                    // Index 0 is the full-day entry, so any higher index marks a half day with
                    // that entry's id.
                    leaveApplication.leaveApplicationTimeOffList.get(index).fullDayLeave = selectedHalfLeaveIndex > 0 ? false : true;
                    leaveApplication.leaveApplicationTimeOffList.get(index).halfLeaveTypeDropDownID = 2;
                    leaveApplication.leaveApplicationTimeOffList.get(index).halfLeaveTypeID = halfLeaveTypes.get(selectedHalfLeaveIndex).id;
                }
                if (leaveTypes.get(selectedLeaveType).autoLeaveBalanceDeduction) {
                    leaveApplication.unPaidLeave = unPaidLeaves;
                } else {
                    leaveApplication.unPaidLeave = 0;
                }
            }

            requestSubmitLeave(true);
        } else {
            requestApplicationCode();
        }
    }

    /**
     * Builds a fresh application from the form after the server code has arrived, with one
     * time-off entry whose id is 1.
     */
    private void setApplicationObject() {
        leaveApplication = new LeaveApplication();

        leaveApplication.advancedSalary = null;
        leaveApplication.airTicket = null;
        leaveApplication.approvalStatusID = STATUS_PENDING;
        leaveApplication.companyCode = userSecurityHeader.mCompanyCode;
        leaveApplication.employeeCode = userSecurityHeader.mEmployeeCode;
        leaveApplication.coveringEmployeeCode = null;
        leaveApplication.cultureID = 1;
        leaveApplication.createdBy = userSecurityHeader.userId;
        leaveApplication.modifiedBy = userSecurityHeader.userId;
        leaveApplication.createdDate = Utils.getDateToday(AppConstants.APP_DATE_FORMAT);
        leaveApplication.leaveTypeCode = leaveTypes.get(selectedLeaveType).typeCode;
        leaveApplication.modifiedDate = Utils.getDateToday(AppConstants.APP_DATE_FORMAT);
        if (leaveTypes.get(selectedLeaveType).autoLeaveBalanceDeduction) {
            leaveApplication.unPaidLeave = unPaidLeaves;
        } else {
            leaveApplication.unPaidLeave = 0;
        }

        if (selectedReason == -1) {
            leaveApplication.reasonID = 0;
        } else {
            leaveApplication.reasonID = leaveReasons.get(selectedReason).reasonId;
        }
        leaveApplication.remarks = null;
        leaveApplication.requestDate = Utils.getDateToday(AppConstants.APP_DATE_FORMAT);
        leaveApplication.applicationCode = applicationCode;

        // The emergency name is stored only when a number was entered; a name typed without a
        // number is dropped.
        String emergencyNumber = edtEmergencyNo.getText().toString();
        if (!emergencyNumber.isEmpty()) {
            leaveApplication.eCIName = edtNameEmergencyNo.getText().toString();
            leaveApplication.eCINumber = emergencyNumber;
        }
        List<LeaveApplicationTimeOff> timeOffList = new ArrayList<>();
        LeaveApplicationTimeOff leaveApplicationTimeOff = new LeaveApplicationTimeOff();
        leaveApplicationTimeOff.leaveFrom = startDate;
        // An empty endDate falls back to the start date, giving a one-day leave.
        leaveApplicationTimeOff.leaveTo = endDate.isEmpty() ? leaveApplicationTimeOff.leaveFrom : endDate;
        leaveApplicationTimeOff.employeeCode = userSecurityHeader.mEmployeeCode;
        leaveApplicationTimeOff.applicationCode = applicationCode;
        leaveApplicationTimeOff.cultureID = 1;
        leaveApplicationTimeOff.id = 1;
        if (leaveTypes.get(selectedLeaveType).unitId == SHORT_LEAVE) {
            leaveApplicationTimeOff.fullDayLeave = true;
            leaveApplicationTimeOff.halfLeaveTypeDropDownID = 2;
            leaveApplicationTimeOff.halfLeaveTypeID = 0;
            leaveApplicationTimeOff.leaveFrom += (" " + timeArray.get(selectedStartTimeIndex));
            leaveApplicationTimeOff.leaveTo += (" " + endTimeArray.get(selectedEndTimeIndex));
        } else {
            // Unlike the edit path, an index of 0 or below counts as full day.
            leaveApplicationTimeOff.fullDayLeave = selectedHalfLeaveIndex <= 0 ? true : false;
            leaveApplicationTimeOff.halfLeaveTypeDropDownID = 2;
            leaveApplicationTimeOff.halfLeaveTypeID = halfLeaveTypes.get(selectedHalfLeaveIndex).id;
        }
        leaveApplicationTimeOff.companyCode = userSecurityHeader.mCompanyCode;
        timeOffList.add(leaveApplicationTimeOff);
        leaveApplication.leaveApplicationTimeOffList = timeOffList;
    }

    /**
     * Collects every problem into one message and shows a single alert; any non-empty message
     * makes the result false.
     */
    private boolean validateFields() {
        boolean isValid = true;
        StringBuilder errorBuilder = new StringBuilder();
        if (selectedLeaveType != -1) {
            // For non-short types the selected day count is checked against maximumUnitValue
            // parsed as a double; for example, a maximum of "5" with 7 days selected is rejected.
            // A non-numeric value would throw NumberFormatException.
            if (leaveTypes.get(selectedLeaveType).unitId != SHORT_LEAVE) {
                if (leaveTypes.get(selectedLeaveType).maximumUnitValue != null) {
                    if (!tvApplyLeaveCount.getText().toString().isEmpty()) {
                        Double selectedDays = Double.parseDouble(tvApplyLeaveCount.getText().toString());
                        Double maxValue = Double.parseDouble(leaveTypes.get(selectedLeaveType).maximumUnitValue);
                        if (selectedDays > maxValue) {
                            isValid = false;
                            errorBuilder.append("You can select maximum of " + maxValue + " days against this leave type");
                        }
                    }
                }
            } else if (leaveTypes.get(selectedLeaveType).unitId == SHORT_LEAVE) {
                if (selectedEndTimeIndex == -1) {
                    isValid = false;
                    spinnerError(spEndTime);
                    errorBuilder.append(errorBuilder.length() == 0 ? "" : "\n");
                    errorBuilder.append("Select End time");
                }
                if (selectedStartTimeIndex == -1) {
                    isValid = false;
                    spinnerError(spStartTime);
                    errorBuilder.append(errorBuilder.length() == 0 ? "" : "\n");
                    errorBuilder.append("Select Start time");
                }

                // End must come strictly after start. Each slot is half an hour, so the hours are
                // the index difference times 0.5. Start index 18 and end index 21 give 0.5*22 −
                // 0.5*19 = 1.5 hours.
                if (selectedStartTimeIndex != -1 && selectedEndTimeIndex != -1) {
                    if (selectedEndTimeIndex <= selectedStartTimeIndex) {
                        spinnerError(spEndTime);
                        errorBuilder.append(errorBuilder.length() == 0 ? "" : "\n");
                        errorBuilder.append(getString(R.string.end_time_not_greater));
                        isValid = false;
                    } else {
                        String minUnitValue = leaveTypes.get(selectedLeaveType).minimumUnitValue;
                        String maxUnitValue = leaveTypes.get(selectedLeaveType).maximumUnitValue;
                        Double minHours = minUnitValue != null ? Double.parseDouble(minUnitValue) : 0.0;
                        Double maxHours = maxUnitValue != null ? Double.parseDouble(maxUnitValue) : 0.0;
                        // time slots are half an hour apart
                        Double timeEnd = 0.5 * (selectedEndTimeIndex + 1);
                        Double timeStart = 0.5 * (selectedStartTimeIndex + 1);
                        Double totalSelectedHours = timeEnd - timeStart;
                        // Min and max hours are enforced only for type code "TL". A missing
                        // maximum parses as 0, so any positive duration exceeds it. These branches
                        // do not clear isValid themselves; the non-empty message does that at the
                        // end.
                        if (leaveTypes.get(selectedLeaveType).typeCode.equalsIgnoreCase("TL")) {
                            if (totalSelectedHours < minHours) {
                                spinnerError(spEndTime);
                                errorBuilder.append("Min allowed time is " + minUnitValue + " hours");
                            } else if (totalSelectedHours > maxHours) {
                                spinnerError(spEndTime);
                                errorBuilder.append("Max allowed time is " + maxUnitValue + " hours");
                            }
                        }
                    }
                }
            }
        } else {
            // With no type only the spinner is highlighted and no text is added, so the alert
            // appears only if another check also fails.
            isValid = false;
            spinnerError(spSelectLeaveType);
        }

        // A reason is required only when the list holds real reasons besides the placeholder.
        if (selectedReason == -1 && leaveReasons.size() > 1) {
            isValid = false;
            spinnerError(spSelectLeaveReason);
            errorBuilder.append(errorBuilder.length() == 0 ? "" : "\n");
            errorBuilder.append("Select leave reason");
        }
        if (startDate.isEmpty()) {
            isValid = false;
            if (errorBuilder.length() > 0) {
                errorBuilder.append("\n" + getString(R.string.selected_from_date));
            } else {
                errorBuilder.append(getString(R.string.selected_from_date));
            }
        }
        if (fromMillis != 0 && toMillis != 0) {
            if (toMillis < fromMillis) {
                isValid = false;
                if (errorBuilder.length() == 0) {
                    errorBuilder.append(getString(R.string.select_valid_to_date));
                } else {
                    errorBuilder.append("\n" + getString(R.string.select_valid_to_date));
                }
            }
        }

        // Carry-over types cannot start in an earlier calendar year; a start date last December is
        // rejected once the current year has begun.
        if (selectedLeaveType != -1 && leaveTypes.get(selectedLeaveType).carryOver) {
            int fromYear = Integer.parseInt(Utils.convertDateFormat(startDate, AppConstants.APP_DATE_FORMAT, "yyyy"));
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (fromYear < currentYear) {
                isValid = false;
                if (errorBuilder.length() != 0) {
                    errorBuilder.append("\n");
                }
                errorBuilder.append("You can not apply to previous years");
            }
        }

        // Unfinished uploads are checked only when everything else passed; one pending item is
        // enough to block the submit.
        if (errorBuilder.length() == 0) {
            for (int count = 0; count < attachmentsContainer.getChildCount(); count++) {
                AttachmentViewItem attachmentViewItem = (AttachmentViewItem) attachmentsContainer.getChildAt(count);
                if (!attachmentViewItem.isFileUploaded()) {
                    errorBuilder.append(getString(R.string.wait_attachment_uploaded));
                    break;
                }
            }
        }

        if (errorBuilder.length() != 0) {
            isValid = false;
            showAlert(-1, errorBuilder.toString(), getString(R.string.ok));
        }

        return isValid;
    }

    /**
     * Returns how far the count exceeds the net balance. A balance of 2.5 with 4 days gives 1.5;
     * an equal balance gives 0. With no balance loaded it returns 0, which skips the unpaid path.
     */
    private float checkUnpaidLeaveCount(float countLeaves) {
        if (leaveBalance != null) {
            Double balance = leaveBalance.netBalance;
            if (balance > countLeaves) {
                return 0;
            } else {
                return countLeaves - balance.floatValue();
            }
        }
        return 0;
    }

    /**
     * Counts days inclusively; a single day is 1, otherwise the gap from AppUtils.getDaysBwDates
     * plus one, so a gap of 2 gives 3. An empty endDate is filled with the start date as a side
     * effect.
     */
    private long getApplyLeaveCount() {
        long countLeaves = 0;
        String fromDate = startDate;
        if (fromDate.isEmpty()) {
            return 0;
        }
        if (endDate.isEmpty()) {
            endDate = fromDate;
        }

        if (fromDate.equals(endDate)) {
            countLeaves = 1;
        } else {
            countLeaves = AppUtils.getDaysBwDates(fromDate, endDate, AppConstants.APP_DATE_FORMAT);
            countLeaves++;
        }

        return countLeaves;
    }

    /**
     * Each request shows a progress dialog and starts the NetworkController call; the reply
     * arrives as a ListDataEvent whose handler dismisses the dialog. Offline, only a toast is
     * shown and no event follows.
     */
    private void requestLeaveTypes() {
        if (NetworkConnection.isConnection(getActivity())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getLeaveTypes(userSecurityHeader.mCompanyCode, userSecurityHeader.mEmployeeCode);
        } else {
            showToast(R.string.no_internet);
        }
    }

    private void requestHalfLeaveTypes() {
        if (NetworkConnection.isConnection(getActivity())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getHalfLeaveDataInfo();
        } else {
            showToast(R.string.no_internet);
        }
    }

    private void requestLeaveReasons(String leaveTypeCode) {
        if (NetworkConnection.isConnection(getActivity())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getLeaveReasons(leaveTypeCode);
        } else {
            showToast(R.string.no_internet);
        }
    }

    private void requestApplicationCode() {
        if (NetworkConnection.isConnection(getActivity())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getApplicationCode(userSecurityHeader.mCompanyCode, userSecurityHeader.mEmployeeCode);
        } else {
            showToast(R.string.no_internet);
        }
    }

    /**
     * isEdit false means create mode, where the record is built here. In both modes the current
     * attachments list is attached before sending.
     */
    private void requestSubmitLeave(boolean isEdit) {
        if (!isEdit) {
            setApplicationObject();
        }
        List<LeaveApplication> applications = new ArrayList<>();
        leaveApplication.leaveAttachments = attachments;
        applications.add(leaveApplication);
        // the same application is sent a second time with culture 2
        LeaveApplication englishLang = leaveApplication.clone();
        // Offline, the list is prepared but not sent, and a toast is shown.
        englishLang.cultureID = 2;
        englishLang.leaveApplicationTimeOffList.get(0).cultureID = 2;
        applications.add(englishLang);
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().submitLeaveRequest(applications, isEdit);
        } else {
            showToast(R.string.no_internet);
        }
    }

    private void requestLeaveDetails() {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getLeaveDetails(leaveId, userSecurityHeader.mCompanyCode, userSecurityHeader.mEmployeeCode);
        } else {
            showToast(R.string.no_internet);
        }
    }

    /**
     * The old balance is cleared first, so a reply still pending for a newly chosen type cannot be
     * mistaken for that type's balance; no dialog or offline message is shown.
     */
    private void requestLeaveBalance(String leaveTypeCode) {
        leaveBalance = null;
        if (NetworkConnection.isConnection(getContext())) {
            NetworkController.getInstance().getLeaveBalance(leaveTypeCode, userSecurityHeader.mCompanyCode, userSecurityHeader.mEmployeeCode);
        }
    }

    private void requestActiveEmployees() {
        if (NetworkConnection.isConnection(getContext())) {
            NetworkController.getInstance().getActiveEmployeeList(userSecurityHeader.mCompanyCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * The session's holidays are used when present or once a fetch has succeeded; only otherwise
     * is the network called. holidaysList may then be null, which getSelectedHolidays guards
     * against.
     */
    private void requestCalenderHolidays() {
        if ((AppSession.getInstance().getHolidays() != null && !AppSession.getInstance().getHolidays().isEmpty()) || requestedHolidayList) {
            holidaysList = AppSession.getInstance().getHolidays();
        } else if (NetworkConnection.isConnection(getContext())) {
            NetworkController.getInstance().getHolidays();
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void requestTimeSchedule() {
        if (NetworkConnection.isConnection(getContext())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getShiftSchedule(AppSession.getInstance().getUserSecurityHeader().mEmployeeCode);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * Handles list replies by event id. Each branch except the balance one dismisses the progress
     * dialog that its request showed.
     */
    @Subscribe
    public void onEvent(ListDataEvent customEvent) {
        if (customEvent.getEventId() == EventsIds.LEAVE_TYPES) {
            dismissProgress();
            if (customEvent.getStatus()) {
                leaveTypes = customEvent.listData;
                AppSession.getInstance().setLeaveTypes(leaveTypes);
                initTypeSpinner(-1);
                checkForSchedules();
                requestCalenderHolidays();
                // a leave that arrived before the types is shown now
                if (leaveApplication != null)
                    loadDetailData();
            } else {
                showAlert(-1, customEvent.getMessage(), getString(R.string.ok));
            }
        } else if (customEvent.getEventId() == EventsIds.LEAVE_REASONS) {
            dismissProgress();
            // Reasons arrive for the chosen type; findSelectedReason appends the placeholder,
            // restores a saved reason once, and decides whether the row stays visible.
            if (customEvent.getStatus()) {
                leaveReasons = customEvent.listData;
                if (leaveReasons != null && leaveReasons.size() > 0) {
                    layoutReasons.setVisibility(View.VISIBLE);
                }
                findSelectedReason();
            } else {
                showAlert(-1, customEvent.getMessage(), getString(R.string.ok));
            }
        } else if (customEvent.getEventId() == EventsIds.LEAVE_DETAIL) {
            dismissProgress();
            if (customEvent.getStatus()) {
                if (customEvent.listData.size() > 0) {
                    leaveApplication = (LeaveApplication) customEvent.listData.get(0);
                    // without the leave types its type can't be restored; event 2 shows it then
                    if (AppSession.getInstance().getLeaveTypes() != null)
                        loadDetailData();
                } else {
                    showToast("No Record Found");
                }
            } else {
                showAlert(-1, customEvent.getMessage(), getString(R.string.ok));
            }
        } else if (customEvent.getEventId() == EventsIds.LEAVE_BALANCE) {
            // An empty or failed reply leaves leaveBalance null, as requestLeaveBalance set it, so
            // the unpaid check treats the balance as absent while the label reads 0.0.
            if (customEvent.getStatus()) {
                List<LeaveBalance> leaveBalanceList = customEvent.listData;
                if (leaveBalanceList.size() > 0) {
                    leaveBalance = leaveBalanceList.get(0);
                    balance = String.valueOf(leaveBalance.netBalance);

                    labelBalance.setText(getString(R.string.balance) + " : " + balance);
                } else {
                    balance = "0.0";
                    labelBalance.setText(getString(R.string.balance) + " : 0.0");
                }
            } else {
                balance = "0.0";
                labelBalance.setText(getString(R.string.balance) + " : 0.0");
            }
        } else if (customEvent.getEventId() == EventsIds.HALF_LEAVE) {
            // The list is rebuilt even on failure; full day with id 0 is always inserted at the
            // front before the spinner adds its placeholder. Entries with ids 1 and 2 become [full
            // day 0, 1, 2, placeholder −1].
            halfLeaveTypes.clear();
            dismissProgress();
            if (customEvent.getStatus()) {
                if (customEvent.listData.size() > 0) {
                    halfLeaveTypes.addAll(customEvent.listData);
                } else {
                    showToast("No Record Found");
                }
            } else {
                showAlert(-1, customEvent.getMessage(), getString(R.string.ok));
            }
            HalfLeave fullLeave = new HalfLeave();
            fullLeave.value = getString(R.string.full_day);
            fullLeave.id = 0;
            halfLeaveTypes.add(0, fullLeave);
            // In edit and view modes the stored sub-type is restored, which needs leaveApplication
            // and its first time-off entry to be loaded.
            if (screenType == AppBundleConstants.EDIT_MODE || screenType == AppBundleConstants.VIEW_MODE) {
                findSelectedSubType(leaveApplication.leaveApplicationTimeOffList.get(0).halfLeaveTypeID);
            } else {
                initHalfLeaveSpinner(0);
            }
        } else if (customEvent.getEventId() == EventsIds.TIME_SCHEDULE) {
            dismissProgress();
            // Non-weekday schedules add their lowercased day names, as in checkForSchedules.
            if (customEvent.getStatus()) {
                List<ShiftSchedule> shiftSchedules = customEvent.listData;
                if (shiftSchedules != null && !shiftSchedules.isEmpty()) {
                    for (ShiftSchedule shiftSchedule : shiftSchedules) {
                        if (!shiftSchedule.isWeekDay) {
                            weekendDays.add(shiftSchedule.weekDay.toLowerCase());
                        }
                    }
                }
            } else {
                showAlert(-1, customEvent.getMessage(), getString(R.string.ok));
            }
        }
    }

    @Subscribe
    public void onEvent(SimpleEvent customEvent) {
        // A non-numeric code, or a failed request, shows the unknown-error alert and nothing is
        // sent.
        if (customEvent.getEventId() == EventsIds.APPLICATION_CODE) {
            dismissProgress();
            if (customEvent.getStatus()) {
                try {
                    applicationCode = Long.parseLong(customEvent.message);
                    requestSubmitLeave(false);
                } catch (Exception e) {
                    showAlert(-1, getString(R.string.unknown_error), getString(R.string.ok));
                }

            } else {
                showAlert(-1, getString(R.string.unknown_error), getString(R.string.ok));
            }
        } else if (customEvent.getEventId() == EventsIds.SUBMIT_LEAVE) {
            dismissProgress();
            if (customEvent.getStatus()) {
                // Alert id 10 makes onAlertDismiss return the application to the calling activity
                // and close it.
                showAlert(10, getString(R.string.leave_applicaton_submitted), getString(R.string.ok));
            } else {
                String errorMessage = "Application Submission failed";
                if (customEvent.getMessage() != null && !customEvent.getMessage().isEmpty()) {
                    errorMessage = customEvent.getMessage();
                }
                showAlert(-1, errorMessage, getString(R.string.ok));
            }
        }
    }

    @Subscribe
    public void onEvent(SingleDataEvent<HolidaysResponse> responseSingleDataEvent) {
        // A successful reply blocks later fetches through requestedHolidayList; years and holidays
        // are appended to the existing lists.
        if (responseSingleDataEvent.getEventId() == EventsIds.CALENDER_HOLIDAYS) {
            dismissProgress();
            if (responseSingleDataEvent.getStatus()) {
                requestedHolidayList = true;
                HolidaysResponse response = responseSingleDataEvent.data;
                if (response.holidayCalenderYears != null) {
                    holidayYears.addAll(response.holidayCalenderYears);
                }
                if (response.holidayList != null) {
                    holidaysList.addAll(response.holidayList);
                }
            }
        }
    }

    @Override
    public void onAlertDismiss(int id) {
        super.onAlertDismiss(id);
        // Returns the submitted application and the chosen type's title as RESULT_OK, then
        // finishes the activity.
        if (id == 10) {
            Intent intent = new Intent();
            intent.putExtra(AppBundleConstants.LEAVE_APPLICATION, leaveApplication);
            intent.putExtra("leave_type", leaveTypes.get(selectedLeaveType).typeTitle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * The picker opens only when both storage and camera are granted; otherwise only the missing
     * permissions are requested. The result handler only shows toasts, so the user taps again to
     * open the picker.
     */
    private void requestPermissions() {
        boolean storage = PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        boolean camera = PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.CAMERA);

        if (storage && camera) {
            showFilePickerDialog();
        } else if (!storage && !camera) {
            askPermission(PermissionUtils.EXTERNAL_AND_CAM_PERMISSIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else if (!camera) {
            askPermission(PermissionUtils.CAMERA_PERMISSIONS, Manifest.permission.CAMERA);
        } else if (!storage) {
            askPermission(PermissionUtils.EXTERNAL_WRITE_PERMISSIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void askPermission(int requestCode, String... permissions) {
        // Asked through the fragment, so the answer reaches onRequestPermissionsResult below.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.EXTERNAL_WRITE_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("External Storage permission granted");
                } else {
                    showToast("External Storage permission not granted");
                }
                break;
            }
            case PermissionUtils.CAMERA_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    showToast("Camera Permissions granted");
                } else {
                    showToast("Camera Permission not granted");
                }
                break;
            }

            case PermissionUtils.EXTERNAL_AND_CAM_PERMISSIONS: {
                // Both granted shows nothing; one of the two gives a partial toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    break;
                } else if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    showToast("One Permission granted");
                } else {
                    showToast("Permissions not granted");
                }
                break;
            }
        }
    }

    private void showFilePickerDialog() {
        DialogImagePickerFragment.newInstance(new DialogImagePickerFragment.FilePickerOptionListener() {
            @Override
            public void selectedFileOption(Intent intent, int code, String... values) {
                // The intent is launched only if some activity can handle it; its result returns
                // to onActivityResult with the same request code.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, code);
                }
            }
        }).show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera images go through the cropper first. The camera's bitmap from the
        // "data" extra is saved as tempFile.jpg so the cropper has a Uri. Failures here show a
        // file-error toast.
        if (requestCode == DialogImagePickerFragment.SRC_GALLERY || requestCode == DialogImagePickerFragment.SRC_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri selectedUri = ImageUtility.getFileUri(getContext(), data);

                    if (requestCode == DialogImagePickerFragment.SRC_CAMERA) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        Uri imageUri = ImageUtility.saveImageToSDCard(bitmap, "tempFile.jpg", "teslm");
                        CropImage.activity(imageUri).start(getContext(), this);

                    } else {
                        CropImage.activity(selectedUri).start(getContext(), this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.file_error);
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // Only a successful crop is loaded and uploaded; a crop error is read but not shown.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    fileLoadingProcess(result.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        } else if (requestCode == DialogImagePickerFragment.SRC_BROWS) {

            // Browsed files are turned into a local path by FileDownloaderFromFileDescriptorAsync,
            // which is given the next item number; a null path shows an error toast and adds
            // nothing.
            if (resultCode == Activity.RESULT_OK)
                try {
                    Uri selectedUri = ImageUtility.getFileUri(getContext(), data);
                    new FileDownloaderFromFileDescriptorAsync(getContext(), selectedUri, attachmentsContainer.getChildCount() + 1, new FileDownloaderFromFileDescriptorAsync.FilePathListener() {
                        @Override
                        public void onPathFromUriListener(final String path) {
                            if (path == null) {
                                showToast(R.string.file_error);
                                return;
                            }
                            final AttachmentViewItem attachmentViewItem = new AttachmentViewItem(getActivity());
                            attachmentsContainer.addView(attachmentViewItem);
                            attachmentViewItem.setImageForFile(path);
                            attachmentViewItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Once uploaded, tapping opens the server copy; before that,
                                    // images open from the local path and other files ask the user
                                    // to wait.
                                    if (attachmentViewItem.isFileUploaded()) {
                                        showFile(attachmentViewItem.getFileName());
                                    } else if (AppUtils.isImageUrl(path)) {
                                        showFileFromPath(path);
                                    } else {
                                        showToast(R.string.please_wait_while_file_uploading);
                                    }
                                }
                            });

                            attachmentViewItem.setListener(ApplyEditLeaveFragment.this);
                            uploadFile(ImageUtility.getUriFromPath(path), attachmentViewItem);
                        }
                    }).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * getBitmap throws on unreadable content, and the caller logs that; a readable image is shown,
     * marked not uploaded, and sent for upload.
     */
    private void fileLoadingProcess(final Uri selectedUri) throws Exception {
        ImageFilePath.getPath(getContext(), selectedUri);
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedUri);
        if (bitmap != null) {
            AttachmentViewItem attachmentViewItem = new AttachmentViewItem(getActivity());
            attachmentsContainer.addView(attachmentViewItem);
            attachmentViewItem.setImage(selectedUri);
            attachmentViewItem.setIsFileUploaded(false);
            attachmentViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFile(selectedUri);
                }
            });
            attachmentViewItem.setListener(this);
            uploadFile(selectedUri, attachmentViewItem);
        }


    }

    /**
     * Uploads from the Uri's path and reports progress to the item. An error removes the item, so
     * nothing is left to submit.
     */
    private void uploadFile(Uri selectedUri, final AttachmentViewItem attachmentViewItem) {
        NetworkController.getInstance().uploadSingleFile(selectedUri.getPath(), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                attachmentViewItem.setProgress(percentage);

            }

            @Override
            public void onError(String error) {
                attachmentViewItem.errorOccurred();
                attachmentsContainer.removeView(attachmentViewItem);
                dismissProgress();
            }

            @Override
            public void onFinish(String path) {
                // A record is added with id one past the current count, so 2 existing records give
                // 3. The item is tied to the server file name so deletion can find it. A null path
                // leaves the item not uploaded, which makes validateFields block submission.
                if (path != null) {
                    LeaveAttachment attachment = new LeaveAttachment();
                    attachment.cultureId = (int) userSecurityHeader.mCultureId;
                    attachment.id = attachments.size() + 1;
                    attachment.fileName = path;
                    attachment.documentDescription = "";
                    attachment.applicationCode = applicationCode;
                    attachment.companyCode = userSecurityHeader.mCompanyCode;
                    attachment.employeeCode = userSecurityHeader.mEmployeeCode;
                    attachments.add(attachment);
                    attachmentViewItem.setIsFileUploaded(true);
                    attachmentViewItem.setFileName(path);
                }
                attachmentViewItem.uploadFinish();
                Log.d("Setting", "fileUploaded path = " + path);
            }
        }, AppConstants.UPLOAD_FILE_PATH);
    }

    /**
     * The viewer always receives the file location under the "url" extra; this overload passes a
     * local Uri as text.
     */
    private void showFile(Uri selectedFile) {
        Bundle bundle = new Bundle();
        bundle.putString("url", selectedFile.toString());
        launchActivity(FileViewerActivity.class, bundle);
    }

    /**
     * Server attachments are opened by prefixing the attachment base URL to the stored file name.
     */
    private void showFile(String selectedFileName) {
        String url = AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_ATTACHMENTS) + selectedFileName;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        launchActivity(FileViewerActivity.class, bundle);
    }

    private void showFileFromPath(String file) {
        showFile(Uri.parse(file));
    }

    /**
     * Finds the record by reference equality of file names, which holds for items uploaded here
     * because the record and the item were given the same path string. With no match the index
     * reaches the list size and no record is removed; the view is removed either way.
     */
    @Override
    public void onFileDeleted(AttachmentViewItem attachmentViewItem) {

        int index = 0;
        for (LeaveAttachment attachment : attachments) {
            if (attachment.fileName == attachmentViewItem.getFileName()) {
                break;
            }
            index++;
        }
        if (index < attachments.size()) {
            attachments.remove(index);
        }

        attachmentsContainer.removeView(attachmentViewItem);
        attachmentsContainer.removeView(attachmentViewItem);
    }

    /**
     * Returns holidays whose date falls within startDate to endDate inclusive. When the flag is
     * true, holidays on a day listed in weekendDays are left out; onSubmitClick passes true when
     * weekends are excluded, so those days are not subtracted twice.
     */
    private List<Holiday> getSelectedHolidays(boolean shouldIncludeWeekend) {
        List<Holiday> selectedHoildays = new ArrayList<>();
        if (holidaysList != null && !holidaysList.isEmpty()) {
            long fromTime = Utils.getTimeInMillis(startDate, AppConstants.APP_DATE_FORMAT);
            long toTime = Utils.getTimeInMillis(endDate, AppConstants.APP_DATE_FORMAT);

            for (Holiday holiday : holidaysList) {
                long currentMillis = Utils.getTimeInMillis(holiday.holidayDate, AppConstants.SERVER_DATE_FORMAT);
                if (currentMillis <= toTime && currentMillis >= fromTime) {
                    if (shouldIncludeWeekend) {
                        String holidayDay = Utils.convertDateFormat(holiday.holidayDate, AppConstants.SERVER_DATE_FORMAT, "EEEE");
                        holidayDay = holidayDay.toLowerCase();
                        if (!weekendDays.contains(holidayDay)) {
                            selectedHoildays.add(holiday);
                        }
                    } else {
                        selectedHoildays.add(holiday);
                    }
                }
            }
        }
        return selectedHoildays;
    }
}
