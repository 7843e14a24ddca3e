/*
 * Stand-in for applandeo's Material-Calendar-View (not served by any registry here), written from
 * the app's callers.
 */
package com.applandeo.materialcalendarview.exceptions;

public class OutOfDateRangeException extends Exception {
}
