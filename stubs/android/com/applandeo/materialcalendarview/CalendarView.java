/*
 * Stand-in for applandeo's Material-Calendar-View (not served by any registry here), written from
 * the app's callers: a month grid of day cells built in code, with arrows to change the month.
 * Type 1 selects one day per tap; type 3 (the default) selects a range: the first tap picks its
 * start, the second its end, the next one starts again.
 */
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {

    private static final int SELECTED = 0xFF1976D2;

    private final Calendar mMonth = midnight(Calendar.getInstance());
    private final TextView mTitle;
    private final LinearLayout mGrid;
    private List<Calendar> mSelected = new ArrayList<>();
    private boolean mRangeStarted;
    private int mType = 3;
    private OnDayClickListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(arrow("<", -1));
        mTitle = cell(Gravity.CENTER);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(arrow(">", 1));
        addView(header);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    static Calendar midnight(Calendar day) {
        Calendar c = (Calendar) day.clone();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private TextView cell(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(gravity);
        tv.setPadding(0, 12, 0, 12);
        tv.setTextColor(Color.DKGRAY);
        return tv;
    }

    private TextView arrow(String text, final int step) {
        TextView tv = cell(Gravity.CENTER);
        tv.setText(text);
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonth.add(Calendar.MONTH, step);
                showMonth();
            }
        });
        return tv;
    }

    private void showMonth() {
        mTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(mMonth.getTime()));
        mGrid.removeAllViews();
        Calendar day = (Calendar) mMonth.clone();
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7));
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView name = cell(Gravity.CENTER);
            name.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()));
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.add(Calendar.DATE, 1);
        }
        mGrid.addView(row);
        day.add(Calendar.DATE, -7);
        Calendar today = midnight(Calendar.getInstance());
        for (int week = 0; week < 6; week++) {
            row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
                TextView tv = cell(Gravity.CENTER);
                row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (day.get(Calendar.MONTH) != mMonth.get(Calendar.MONTH))
                    continue;
                final Calendar date = (Calendar) day.clone();
                tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                if (date.getTimeInMillis() == today.getTimeInMillis())
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                if (isSelected(date)) {
                    tv.setBackgroundColor(SELECTED);
                    tv.setTextColor(Color.WHITE);
                }
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayTapped(date);
                    }
                });
            }
            mGrid.addView(row);
        }
    }

    private boolean isSelected(Calendar date) {
        for (Calendar day : mSelected)
            if (day.getTimeInMillis() == date.getTimeInMillis())
                return true;
        return false;
    }

    private void onDayTapped(Calendar date) {
        if (mType == 3 && mRangeStarted) {
            Calendar first = date.before(mSelected.get(0)) ? date : mSelected.get(0);
            Calendar last = first == date ? mSelected.get(0) : date;
            mSelected = CalendarUtils.getDatesRange(first, last);
            mSelected.add(0, first);
            if (last.getTimeInMillis() != first.getTimeInMillis())
                mSelected.add(last);
            mRangeStarted = false;
        } else {
            mSelected = new ArrayList<>();
            mSelected.add(date);
            mRangeStarted = mType == 3;
        }
        showMonth();
        if (mListener != null)
            mListener.onDayClick(new EventDay(date));
    }

    public void setSelectedDates(List<Calendar> dates) {
        mSelected = new ArrayList<>();
        for (Calendar date : dates)
            mSelected.add(midnight(date));
        Collections.sort(mSelected);
        mRangeStarted = false;
        showMonth();
    }

    public List<Calendar> getSelectedDates() {
        return new ArrayList<>(mSelected);
    }

    /**
     * The first selected day, or today while nothing is selected.
     */
    public Calendar getFirstSelectedDate() {
        return mSelected.isEmpty() ? midnight(Calendar.getInstance()) : (Calendar) mSelected.get(0).clone();
    }

    /**
     * Shows the month of the given day.
     */
    public void setDate(Calendar date) throws OutOfDateRangeException {
        // This stub keeps no minimum or maximum date and never throws OutOfDateRangeException,
        // while the library's setDate throws it for a day outside the set range.
        mMonth.setTimeInMillis(midnight(date).getTimeInMillis());
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mListener = listener;
    }

    public void setCalenderType(int type) {
        mType = type;
        mRangeStarted = false;
    }

    public int getCalenderType() {
        return mType;
    }
}
