/*
 * Stand-in for applandeo's Material-Calendar-View (not served by any registry here), written from
 * the app's callers.
 */
package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
