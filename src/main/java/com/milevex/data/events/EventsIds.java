/*
 * Integer constants that label events or requests by kind. Interface fields are implicitly public
 * static final, so each value is fixed at compile time.
 */
package com.milevex.data.events;

public interface EventsIds {


    /**
     * Every value in this set is distinct, so code that compares or switches on an id can tell any
     * two kinds apart.
     */
    int LOGIN = 1;
    int LEAVE_TYPES = 2;
    int CALENDAR_CODES = 3;
    int LEAVE_SUMMARY = 4;
    int USER_BY_ID = 5;
    int LEAVE_REASONS = 6;
    int APPLICATION_CODE = 7;
    int LEAVE_LIST = 8;
    int SUBMIT_LEAVE = 9;
    int LEAVE_DETAIL = 10;
    int LEAVE_SAVE = 11;
    int LEAVE_BALANCE = 12;
    /**
     * The numbering jumps from 12 to 15, so 13 and 14 are not assigned to any constant.
     */
    int ENCASE_SUBMIT_SAVE = 15;
    int UPDATE_DEVICE_TOKEN = 16;
    int UPDATE_PROFILE_SETTINGS = 17;
    int GET_PROFILE_SETTINGS = 18;
    int DATE_RANGE_TIME_SHEET = 19;
    int YEARLY_TIME_SHEET = 20;
    int TIME_SCHEDULE = 21;
    int BASE_URLS = 22;
    int ENCASH_LEAVE_TYPES = 23;
    int PAYMENT_METHODS = 24;
    int SUBMIT_LEAVE_ENCASHMENT = 25;
    int UPDATE_LEAVE_ENCASHMENT = 26;
    int DELETE_LEAVE_ENCASHMENT = 27;
    int GET_LEAVE_ENCASHMENT_DETAILS = 28;
    int GET_LEAVE_ENCASHMENTS = 29;
    int PAY_SLIP_PROCESSESED_LIST = 30;
    int PAY_SLIP = 31;
    int EXPENSE_FORM = 32;
    int EXPENSE_UPDATE = 33;
    int EXPENSE_DETAIL = 34;
    int EXPENSE_LIST = 35;
    int EXPENSE_DELETE = 36;
    int EXPENSE_CREATE = 37;
    int STATUS_LIST = 38;
    int SCREEN_LIST = 39;
    int APPROVAL_LIST = 40;
    int APPROVE_REJECT = 41;
    int APPROVE_DETAIL = 42;
    int USER_TEAM = 43;
    int NOTIFICATION_HISTORY = 44;
    int REPORT_ATTENDANCE = 45;
    int REPORT_LEAVES = 46;
    int REPORT_EXPENSES = 47;
    int HALF_LEAVE = 48;
    int ACTIVE_EMPLOYEES = 49;
    int CALENDER_HOLIDAYS = 50;




}
