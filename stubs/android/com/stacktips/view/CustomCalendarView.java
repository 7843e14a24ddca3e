/*
 * Stand-in for stacktips' CustomCalendarView (not served by any registry here), written from the
 * app's callers: a month grid of day cells built in code, arrows to change the month, and the
 * listener told of a tapped day or a new month.
 */
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    private Calendar mMonth = Calendar.getInstance();
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private boolean mShowOverflowDate = true;
    private CalendarListener mListener;

    /**
     * The AttributeSet is only handed on to LinearLayout, so styling attributes set on this view
     * in XML change nothing in this stub, while the library's view reads its own styling
     * attributes from it.
     */
    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        mShowOverflowDate = showOverflowDate;
    }

    public void setCalendarListener(CalendarListener listener) {
        mListener = listener;
    }

    /**
     * Shows the month of the given day.
     */
    public void refreshCalendar(Calendar month) {
        mMonth = (Calendar) month.clone();
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        removeAllViews();
        LinearLayout header = row();
        header.addView(cell("<", arrow(-1)), weight());
        TextView title = cell(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(mMonth.getTime()), null);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell(">", arrow(1)), weight());
        Calendar day = (Calendar) mMonth.clone();
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + 7) % 7));
        LinearLayout names = row();
        for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1))
            names.addView(cell(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()), null), weight());
        day.add(Calendar.DATE, -7);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = row();
            for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
                boolean overflow = day.get(Calendar.MONTH) != mMonth.get(Calendar.MONTH);
                if (overflow && !mShowOverflowDate) {
                    row.addView(cell("", null), weight());
                    continue;
                }
                final Calendar date = (Calendar) day.clone();
                TextView tv = cell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onDateSelected(date.getTime());
                    }
                });
                if (overflow)
                    tv.setTextColor(Color.LTGRAY);
                row.addView(tv, weight());
            }
        }
    }

    private OnClickListener arrow(final int step) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar month = (Calendar) mMonth.clone();
                month.add(Calendar.MONTH, step);
                refreshCalendar(month);
                if (mListener != null)
                    mListener.onMonthChanged(month.getTime());
            }
        };
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    private LayoutParams weight() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView cell(String text, OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        tv.setTextColor(Color.DKGRAY);
        if (click != null)
            tv.setOnClickListener(click);
        return tv;
    }
}
