/*
 * Process-wide singleton that caches the signed-in user's data and lookup lists such as calendar
 * codes, leave types, shift schedules, file URLs and holidays. The security header and profile are
 * parsed lazily from JSON in AppSharedPreferences on first access, using AppClass's context, so
 * AppClass.onCreate must have run first. Other lists stay null until their setters run. clearData
 * resets the lookups but leaves user data, the security header and company employees in place.
 */
package com.milevex.data;

import com.google.gson.Gson;
import com.milevex.AppClass;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.local.CalendarCode;
import com.milevex.data.models.PaymentMethod;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.holidays.Holiday;
import com.milevex.data.models.leavedoms.LeaveReason;
import com.milevex.data.models.leavedoms.LeaveType;
import com.milevex.data.models.network.ProfileData;
import com.milevex.data.models.userprofile.ActiveEmployee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * app session will manage all the static data over the application
 */
public class AppSession {
    /**
     * Created eagerly when the class loads; the private constructor keeps this as the only
     * instance.
     */
    private static AppSession appSession = new AppSession();
    private ProfileData userData;
    private List<CalendarCode> calendarCodes;
    private List<LeaveType> leaveTypes;
    private List<LeaveReason> leaveReasons;
    private List<PaymentMethod> paymentMethods;
    private List<LeaveType> encashLeaveTypes;
    /**
     * contains day_name and its schedule
     */
    private Map<String, ShiftSchedule> shiftSchedules = new HashMap<>();
    /**
     * base url to call the milevex apis on
     */
    private String baseUrl = "";
    /**
     * file base url to retrieve the files from
     */
    private String fileBaseUrl = "";
    private List<ActiveEmployee> companyEmployees = null;
    private List<Holiday> holidays = null;

    private AppSession() {

    }

    public static AppSession getInstance() {
        return appSession;
    }


    private UserSecurityHeader userSecurityHeader;

    public UserSecurityHeader getUserSecurityHeader() {
        // Preferences are read only while the field is null, so a header passed to
        // setUserSecurityHeader or parsed earlier is returned as is; if parsing yields null, the
        // next call reads preferences again.
        if (userSecurityHeader == null) {
            userSecurityHeader = new Gson().fromJson(AppSharedPreferences.getInstance(
                    AppClass.getAppContext()).getSecurityHeader(), UserSecurityHeader.class);
        }
        return userSecurityHeader;
    }

    public void setUserSecurityHeader(UserSecurityHeader userSecurityHeader) {
        this.userSecurityHeader = userSecurityHeader;
    }

    public ProfileData getUserData() {
        // Same lazy load as the security header; setUserData(null) makes the next call reparse the
        // stored profile.
        if (userData == null) {
            userData = new Gson().fromJson(AppSharedPreferences.getInstance(
                    AppClass.getAppContext())
                            .getUserData(), ProfileData.class);
        }
        return userData;
    }

    public void setUserData(ProfileData userData) {
        this.userData = userData;
    }

    public List<CalendarCode> getCalendarCodes() {
        return calendarCodes;
    }

    public void setCalendarCodes(List<CalendarCode> calendarCodes) {
        this.calendarCodes = calendarCodes;
    }

    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public void setLeaveTypes(List<LeaveType> leaveTypes) {
        this.leaveTypes = leaveTypes;
    }

    public List<LeaveReason> getLeaveReasons() {
        return leaveReasons;
    }

    public void setLeaveReasons(List<LeaveReason> leaveReasons) {
        this.leaveReasons = leaveReasons;
    }


    public Map<String, ShiftSchedule> getShiftSchedules() {
        return shiftSchedules;
    }

    public ShiftSchedule getScheduleByDayCode(String dayCode) {
        // Keys are lower-cased weekday names, so "monday" finds a schedule while "Monday" returns
        // null.
        return shiftSchedules.get(dayCode);
    }

    public void setShiftSchedules(List<ShiftSchedule> shiftSchedules) {
        // Adds into the existing map without clearing it, so a second call keeps earlier days and
        // a repeated weekDay overwrites the previous entry.
        for (ShiftSchedule schedule : shiftSchedules) {
            this.shiftSchedules.put(schedule.weekDay.toLowerCase(), schedule);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * used for getting base file url and appending company file path into it
     *
     * @param folder filepath can also be passed
     */
    public String getFileBaseUrl(String folder) {
        // With base "B" and folder "Profile" this gives "B/files/Profile/"; before setFileBaseUrl,
        // the empty default yields "/files/Profile/".
        return fileBaseUrl + "/files/" + folder + "/";
    }

    public void setFileBaseUrl(String fileBaseUrl) {
        this.fileBaseUrl = fileBaseUrl;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Appends rather than replaces: two calls with two methods each leave four entries, and
        // only clearData resets the list.
        if (this.paymentMethods == null) {
            this.paymentMethods = new ArrayList<>();
        }
        this.paymentMethods.addAll(paymentMethods);
    }

    public List<LeaveType> getEncashLeaveTypes() {
        return encashLeaveTypes;
    }

    public void setEncashLeaveTypes(List<LeaveType> encashLeaveTypes) {
        // Same append behaviour as payment methods: the list is created on the first call and
        // grows with each later call.
        if (this.encashLeaveTypes == null) {
            this.encashLeaveTypes = new ArrayList<>();
        }
        this.encashLeaveTypes.addAll(encashLeaveTypes);
    }

    /**
     * clears the cached lookup data inside the model
     */
    public void clearData() {
        calendarCodes = null;
        leaveTypes = null;
        leaveReasons = null;
        encashLeaveTypes = null;
        paymentMethods = null;
        // A new empty map rather than null, so after a clear getScheduleByDayCode returns null per
        // day instead of throwing.
        shiftSchedules = new HashMap<>();
        // The URLs reset to empty strings rather than null, so getFileBaseUrl still builds a
        // relative path after a clear.
        baseUrl = "";
        fileBaseUrl = "";
        holidays = null;
    }

    public List<ActiveEmployee> getCompanyEmployees() {
        return companyEmployees;
    }

    public void setCompanyEmployees(List<ActiveEmployee> companyEmployees) {
        this.companyEmployees = companyEmployees;
    }

    public List<Holiday> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<Holiday> holidays) {
        this.holidays = holidays;
    }
}
