package com.milevex.AppUtils;

import teldavio.khakhrani.miscellaneous.util.BundleConstants;

public interface AppBundleConstants extends BundleConstants {
    public final static String DATA = "data";
    /**
     * Used for comparing the fragment which will be shown by
     * the activity
     */
    String FRAGMENT_KEY = "fragment_key";
    /**
     * Values 0 to 3 are reused by two groups, so a FRAGMENT_KEY value only picks a screen together
     * with the activity that receives it.
     */
    int FRAGMENT_APPLY_LEAVE = 0;
    int FRAGMENT_LEAVE_ENCASH = 1;
    int FRAGMENT_LEAVES_VIEW_EDIT = 2;
    int FRAGMENT_LEAVE_SUMMARY = 3;
    int FRAGMENT_ORG_HIERARCHY = 2;
    int FRAGMENT_TEAM = 3;
    int FRAGMENT_TIME_OFF = 0;
    int FRAGMENT_TIME_SHEET = 1;
    int FRAGMENT_PAYSLIP = 4;
    int FRAGMENT_EXPENSES = 5;
    int FRAGMENT_REPORT = 6;
    int FRAGMENT_APPROVAL = 7;
    int FRAGMENT_SETTINGS = 8;
    int FRAGMENT_INTERVIEWS = 9;
    int FRAGMENT_ALERTS = 10;
    /**
     * Used for calling logout service from any activity or fragment
     */
    int LOGOUT = 11;
    /**
     * used for viewing an existing leave application
     */
    int VIEW_MODE = 12;
    /**
     * used for editing the existing leave application
     */
    int EDIT_MODE = 13;
    /**
     * used for applying for a new leave application
     */
    int CREATE_MODE = 14;
    String LEAVE_APPLICATION = "leave_application";
    String TRANSITION_ELEMENT = "transition_element";
    String EMPLOYEE_CODE = "emp_code";
    String APPLICATION_CODE = "application_code";
    /**
     * Sender and reader must both use this constant, because the key string differs from the name.
     */
    String SCREEN_ID = "sceen_id";
    String REQUEST_CODE = "request_code";
    /**
     * Helpful for applying actions on the view or
     * for edit/ delete functionalities
     */
    String SCREEN_MODE = "screen_mode";
    String FROM_NOTIFICATION = "from_notification";
    /**
     * used for displaying the type of report one has to show
     */
    String REPORT_TYPE = "report_type";
    String TYPE = "type";// used when type is required to be sent
    /**
     * Values carried under REPORT_TYPE.
     */
    int REPORT_ATTENDANCE = 1;
    int REPORT_LEAVE = 2;
    int REPORT_EXPENSE = 3;
    String CHILD_ID = "child_id";
    String COMPANY_CODE = "comp_code";
}
