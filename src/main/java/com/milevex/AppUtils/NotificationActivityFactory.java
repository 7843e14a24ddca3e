/*
 * Maps a notification's route string to the screen that should open. getActivityIntent picks a
 * target activity for each route. It packs the notification code, a from-notification flag and
 * route-specific keys (fragment key, screen mode or screen id) into one Bundle attached to the
 * Intent. Expense and payslip routes share TimeOffActivity and differ only by fragment key.
 * Callers must handle a null Intent for routes it does not recognise.
 */
package com.milevex.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.milevex.ui.activities.TimeOffActivity;
import com.milevex.ui.approval.ApprovalDetailActivity;
import com.milevex.ui.timeoff.TimeOffActionsActivity;

public class NotificationActivityFactory {
    public static final String ROUTE_LEAVE = "leave";
    public static final String ROUTE_PAYSLIP = "payslip";
    public static final String ROUTE_EXPENSE = "expense";
    public static final String ROUTE_APPROVAL = "approval";

    /**
     * Every route gets FROM_NOTIFICATION set to true and the code before branching; screenId is
     * only read on the approval route, and a null route throws NullPointerException at the first
     * equals call.
     */
    public Intent getActivityIntent(Context context, String route, String code, int screenId) {
        Intent intent = null;
        Bundle b = new Bundle();
        b.putBoolean(AppBundleConstants.FROM_NOTIFICATION, true);
        b.putString(AppBundleConstants.APPLICATION_CODE, code);
        // Matching uses equals, so it is exact and case-sensitive: "Leave" matches no branch and
        // the method returns null.
        if (route.equals(ROUTE_LEAVE)) {
            intent = new Intent(context, TimeOffActionsActivity.class);
            // open the leave application in view mode
            b.putInt(AppBundleConstants.FRAGMENT_KEY, AppBundleConstants.FRAGMENT_TIME_OFF);
            b.putInt(AppBundleConstants.SCREEN_MODE, AppBundleConstants.VIEW_MODE);
        } else if (route.equals(ROUTE_APPROVAL)) {
            intent = new Intent(context, ApprovalDetailActivity.class);
            // the screen id from the notification decides which category of approval is shown
            b.putInt(AppBundleConstants.SCREEN_ID, screenId);
        } else if (route.equals(ROUTE_EXPENSE)) {
            intent = new Intent(context, TimeOffActivity.class);
            // go to expense reimbursements / expense advance screen
            b.putInt(AppBundleConstants.FRAGMENT_KEY, AppBundleConstants.FRAGMENT_EXPENSES);
        } else if (route.equals(ROUTE_PAYSLIP)) {
            intent = new Intent(context, TimeOffActivity.class);
            // got to payslip salary slip screen
            b.putInt(AppBundleConstants.FRAGMENT_KEY, AppBundleConstants.FRAGMENT_PAYSLIP);
        }
        // The whole bundle goes under the single BUNDLE key rather than as separate extras; for an
        // unmatched route it is dropped along with the null intent.
        if (intent != null) {
            intent.putExtra(AppBundleConstants.BUNDLE, b);
        }
        return intent;
    }

    /**
     * Returns true only when leaveType equals one of the listed two-letter codes; a null leaveType
     * throws NullPointerException.
     */
    private boolean checkIsLeave(String leaveType) {
        return (leaveType.equals("CL") || leaveType.equals("HL") ||
                leaveType.equals("OL") || leaveType.equals("PL") ||
                leaveType.equals("SL") || leaveType.equals("SM") ||
                leaveType.equals("SM") || leaveType.equals("TL") ||
                leaveType.equals("UL") || leaveType.equals("YL"));
    }
}
