/*
 * Lets a sheet fragment hand a new date label to its host.
 */
package com.milevex.ui.timesheet;

public interface CallBackListener {

    void onDateChanged(String date);
}
