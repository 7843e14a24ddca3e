/*
 * Stand-in for applandeo's Material-Calendar-View (not served by any registry here), written from
 * the app's callers: the day a tap landed on.
 */
package com.applandeo.materialcalendarview;

import java.util.Calendar;

public class EventDay {

    private final Calendar mDay;

    public EventDay(Calendar day) {
        mDay = day;
    }

    public Calendar getCalendar() {
        return mDay;
    }
}
