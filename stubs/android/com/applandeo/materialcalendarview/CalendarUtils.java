/*
 * Stand-in for applandeo's Material-Calendar-View (not served by any registry here), written from
 * the app's callers.
 */
package com.applandeo.materialcalendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtils {

    /**
     * The days lying strictly between the two given days (neither end included), in order.
     */
    public static List<Calendar> getDatesRange(Calendar firstDay, Calendar lastDay) {
        List<Calendar> days = new ArrayList<>();
        Calendar day = CalendarView.midnight(firstDay.before(lastDay) ? firstDay : lastDay);
        Calendar end = CalendarView.midnight(firstDay.before(lastDay) ? lastDay : firstDay);
        day.add(Calendar.DATE, 1);
        while (day.before(end)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        return days;
    }
}
