/*
 * Stand-in for stacktips' CustomCalendarView (not served by any registry here), written from the
 * app's callers.
 */
package com.stacktips.view;

import java.util.Date;

public interface CalendarListener {
    void onDateSelected(Date date);

    void onMonthChanged(Date date);
}
