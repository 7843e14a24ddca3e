/*
 * Checks the time-sheet screen opened from dashboard tile 1 in its week, month and year modes
 * against the seeded punches in SARA. Expected dates are rebuilt from that table relative to the
 * current Sunday, so the assertions follow the clock rather than fixed days. Rows are read three
 * ways: as joined view texts through row and collect, as the adapter's item count, and as the
 * adapter's backing list taken by reflection for the late-in and early-out values. Arrow taps step
 * the range, and each test waits for the label or the rows before it asserts.
 */
package com.milevex.ui.timesheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.data.models.TimeSheetObj;
import com.milevex.ui.activities.TimeOffActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** Time sheet (tile 1) as Sara: week, month and year views against the seeded punches. */
public class TimeSheetTest extends AppTest {

    /** Sara's seeded punches: week offset from the current Sunday-to-Saturday week, weekday (1 = Monday), status. */
    private static final int[][] SARA = {{-10, 1, 6}, {-10, 2, 3}, {-10, 3, 4}, {-2, 1, 6}, {-2, 2, 6}, {-2, 3, 3}, {-2, 4, 4},
            {-2, 5, 5}, {-1, 1, 6}, {-1, 2, 2}, {-1, 3, 6}, {-1, 4, 3}, {-1, 5, 6}, {0, 1, 6}, {0, 2, 4}, {0, 3, 6}};
    /**
     * getDayOfWeek gives 1 for Monday up to 7 for Sunday, so % 7 is 0 on a Sunday and keeps that
     * day, while on a Wednesday (3) it steps back three days. The value is fixed once, when the
     * class loads.
     */
    private static final LocalDate SUNDAY = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);

    /**
     * Adds whole weeks, then the weekday as days past Sunday: {-2, 3, 3} is the Wednesday two
     * weeks before the current week. The status entry is not used here.
     */
    private static LocalDate date(int[] punch) {
        return SUNDAY.plusWeeks(punch[0]).plusDays(punch[1]);
    }

    private void openTimeSheet() {
        openTile(1).waitFor(() -> host.item("rvWeekMonthTimeSheet", 0) != null);
    }

    /** The texts of a row, in order. */
    private String row(String list, int position) {
        ViewGroup row = (ViewGroup) host.item(list, position);
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        // Empty texts are left out, so a blank column shortens the string instead of leaving "||";
        // a week row reads like "Monday|09:03|17:06|On Time|8.05".
        return String.join("|", texts);
    }

    /**
     * Walks depth-first, parent before children, and unlike texts in the time-off helpers it does
     * not skip hidden views.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    @SuppressWarnings("unchecked")
    private List<TimeSheetObj> shown() throws Exception {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) host.view("rvWeekMonthTimeSheet")).getAdapter();
        // mDataList is looked up only on the adapter's direct superclass; getDeclaredField throws
        // NoSuchFieldException if that class does not declare it, which fails the test.
        Field list = adapter.getClass().getSuperclass().getDeclaredField("mDataList");
        list.setAccessible(true);
        return (List<TimeSheetObj>) list.get(adapter);
    }

    private int count(RecyclerView list) {
        // Counts the adapter's items, not the laid-out children, so rows scrolled off screen are
        // included.
        return list.getAdapter().getItemCount();
    }

    private static String week(LocalDate sunday) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.getDefault());
        return f.format(sunday) + " - " + f.format(sunday.plusDays(6));
    }

    @Test
    public void weekShowsThisWeeksPunchesWithStatusAndHours() {
        // The current week has three seeded punches, Monday to Wednesday, with statuses 6, 4 and
        // 6, shown as On Time, Early Out and On Time. Hours are decimal: 09:03 to 17:06 is 8 h 3
        // min, or 8.05.
        openTimeSheet();

        assertEquals(week(SUNDAY), host.text("tvSheetLabel"));
        assertEquals(3, count((RecyclerView) host.view("rvWeekMonthTimeSheet")));
        assertEquals("Monday|09:03|17:06|On Time|8.05", row("rvWeekMonthTimeSheet", 0));
        assertEquals("Tuesday|09:00|15:45|Early Out|6.75", row("rvWeekMonthTimeSheet", 1));
        assertEquals("Wednesday|08:57|17:20|On Time|8.38", row("rvWeekMonthTimeSheet", 2));
    }

    @Test
    public void lateInCountsFromShiftStartPlusToleranceAndEarlyOutFromShiftEnd() throws Exception {
        openTimeSheet();
        // Each start-arrow tap steps one week back, so two taps reach offset -2, whose five
        // punches run Monday to Friday; waiting for item 4 makes sure all five are bound.
        host.click("iBtnStartArrow").click("iBtnStartArrow")
                .waitFor(() -> host.text("tvSheetLabel").equals(week(SUNDAY.minusWeeks(2))) && host.item("rvWeekMonthTimeSheet", 4) != null);

        // Indexes run from Monday: 2 is Wednesday (status 3) and 3 is Thursday (status 4). Late-in
        // and early-out are hours, so 16 minutes is 16/60 and 45 minutes is 0.75.
        List<TimeSheetObj> rows = shown();
        // 08:58 and 09:02 are inside the 15 minutes' tolerance of 09:00; 09:31 is 16 minutes past 09:15.
        assertEquals(0f, rows.get(1).lateIn, 0.001f);
        assertEquals(16 / 60f, rows.get(2).lateIn, 0.001f);
        assertEquals("7.48", rows.get(2).workHours);
        // 16:15 leaves 45 minutes before the 17:00 end; 17:30 leaves none.
        assertEquals(0.75f, rows.get(3).earlyOut, 0.001f);
        assertEquals(0f, rows.get(1).earlyOut, 0.001f);
        assertEquals("8.47", rows.get(1).workHours);
        // No punch at all: no hours, nothing late or early.
        assertEquals("Friday|00:00|00:00|Absent|-", row("rvWeekMonthTimeSheet", 4));
        // Friday's status 5 shows as Absent; a sum of exactly 0 checks that neither value is set.
        assertEquals(0f, rows.get(4).lateIn + rows.get(4).earlyOut, 0f);

        host.click("iBtnEndArrow").waitFor(() -> host.text("tvSheetLabel").equals(week(SUNDAY.minusWeeks(1))));
    }

    @Test
    public void monthShowsTheDaysOfTheMonthAndArrowsAndWeekSwitchMoveTheRange() {
        openTimeSheet();
        host.click("radioBtnMonth");
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        DateTimeFormatter label = DateTimeFormatter.ofPattern("MMM,yyyy", Locale.getDefault());

        // Checks the current month, then the previous one; the start-arrow tap at the end of each
        // pass moves one month back.
        for (LocalDate m : new LocalDate[] {month, month.minusMonths(1)}) {
            List<String> days = new ArrayList<>();
            for (int[] punch : SARA) {
                // A punch counts when its date falls in month m, and its day is padded to two
                // digits, as "07". SARA is in date order, so days comes out in the order the rows
                // are expected.
                if (date(punch).withDayOfMonth(1).equals(m)) days.add(String.format("%02d", date(punch).getDayOfMonth()));
            }
            // The dialog check waits out a loading dialog, and the count check waits until the
            // rows of the new month are in place.
            host.waitFor(() -> host.text("tvSheetLabel").equals(label.format(m)) && host.dialog() == null)
                    .waitFor(() -> count((RecyclerView) host.view("rvWeekMonthTimeSheet")) == days.size());
            for (int i = 0; i < days.size(); i++) {
                assertEquals(days.get(i), row("rvWeekMonthTimeSheet", i).split("\\|")[0]);
            }
            host.click("iBtnStartArrow");
        }
        // After the loop two start taps have moved the range two months back, so three end taps
        // land one month past the current one: -2 + 3 = +1.
        host.click("iBtnEndArrow").click("iBtnEndArrow").click("iBtnEndArrow")
                .waitFor(() -> host.text("tvSheetLabel").equals(label.format(month.plusMonths(1))));

        host.click("radioBtnWeek").waitFor(() -> host.text("tvSheetLabel").equals(week(SUNDAY)));
    }

    @Test
    public void arrowsDoNothingWhileOfflineBeforeASheetIsChosen() {
        signIn("sara.khan@example.com", "sara123");
        // Setting the active network info to null through Robolectric's shadow makes the
        // connectivity manager report no network.
        shadowOf((ConnectivityManager) host.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.item("rvDashboard", 1).performClick();
        host.idle(100).waitFor(() -> host.dialog() != null && host.texts().contains("No internet connection"));
        // With the alert dismissed and no sheet loaded, both arrow taps must leave the label empty
        // and the current screen unchanged.
        host.click("btnAlert").click("iBtnStartArrow").click("iBtnEndArrow");

        assertEquals("", host.text("tvSheetLabel"));
        assertEquals(TimeOffActivity.class, host.current().getClass());
    }

    @Test
    public void yearCountsOnTimeLateInAndEarlyOutPerMonth() {
        openTimeSheet();
        host.click("radioBtnYear");
        int year = LocalDate.now().getYear();

        for (int y : new int[] {year, year - 1}) {
            host.waitFor(() -> host.text("tvSheetLabel").equals(String.valueOf(y)) && host.dialog() == null);
            assertEquals(12, count((RecyclerView) host.view("rvYearTimeSheet")));
            for (int month = 1; month <= 12; month++) {
                // Indexed by status code, so seven slots cover codes 0 to 6; only codes 6, 3 and 4
                // are shown, so punches with status 2 or 5 are counted but not compared.
                int[] counts = new int[7];
                for (int[] punch : SARA) {
                    if (date(punch).getYear() == y && date(punch).getMonthValue() == month) counts[punch[2]]++;
                }
                // Month names use Locale.US, while the week and month labels are formatted in the
                // default locale.
                String name = java.time.Month.of(month).getDisplayName(java.time.format.TextStyle.FULL, Locale.US);
                int m = month;
                // Waits until the row at this index starts with the month's name before comparing
                // the whole row.
                host.waitFor(() -> row("rvYearTimeSheet", m - 1).startsWith(name + "|"));
                assertEquals(name + "|On time : " + counts[6] + "|Late In : " + counts[3] + "|Early Out : " + counts[4],
                        row("rvYearTimeSheet", month - 1));
            }
            host.click("iBtnStartArrow");
        }
    }
}
