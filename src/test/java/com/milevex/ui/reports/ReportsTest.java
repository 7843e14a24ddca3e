/*
 * Exercises the reports menu and the chart screen it opens. openReport taps a menu row and waits
 * for the chart screen. fetch sets both dates through their date-picker dialogs, taps fetch and
 * waits until the chart's data object is replaced. chartData reads pie or column data depending on
 * which chart view the screen laid out, and slices flattens a pie into "label=value" strings. Each
 * test then compares the chart's contents with the figures the seeded server returns for the
 * chosen range.
 */
package com.milevex.ui.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.milevex.AppTest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;

/** Tile 6: the reports menu and the three charts, each built from the server's figures for a range. */
public class ReportsTest extends AppTest {

    private void openReport(int position) {
        // Waiting for row 2 ensures all three menu entries are bound before a position is tapped.
        openTile(6).waitFor(ReportsListActivity.class).waitFor(() -> host.item("rvReports", 2) != null);
        host.item("rvReports", position).performClick();
        host.waitFor(ReportActivity.class).waitFor(() -> host.dialog() == null);
    }

    private void pickDate(String layoutId, LocalDate date) {
        host.click(layoutId).waitFor(() -> host.dialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) host.dialog();
        // DatePicker months count from zero, while LocalDate's count from one, hence the minus
        // one.
        dialog.getDatePicker().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the dialog's date callback time to run before the next step.
        host.idle(50);
    }

    /** Picks the range and fetches; returns once the chart shows the new data. */
    private void fetch(LocalDate from, LocalDate to) {
        // The reference is taken before anything changes, and the wait below compares with != by
        // identity. A chart rebuilt with equal figures therefore still counts as new, while one
        // that is never rebuilt keeps the wait running.
        Object before = chartData();
        pickDate("fromDateLayout", from);
        pickDate("toDateLayout", to);
        host.click("btnFetch").waitFor(() -> host.dialog() == null && chartData() != before);
    }

    private Object chartData() {
        Object chart = host.view("chart");
        // Any chart view that is not a pie is cast to a column chart.
        return chart instanceof PieChartView ? ((PieChartView) chart).getPieChartData() : ((ColumnChartView) chart).getColumnChartData();
    }

    /** label -> value of each slice, in drawing order. */
    private List<String> slices() {
        List<String> out = new ArrayList<>();
        for (SliceValue slice : ((PieChartView) host.view("chart")).getPieChartData().getValues())
            out.add(new String(slice.getLabelAsChars()) + "=" + (int) slice.getValue());
        return out;
    }

    @Test
    public void menuOpensEachReportWithItsType() {
        openTile(6).waitFor(ReportsListActivity.class).waitFor(() -> host.item("rvReports", 2) != null);
        assertEquals("Reports", host.text("tvMainTextInTitleBar"));

        String[] titles = {"Attendance", "Leaves", "Expenses"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) host.item("rvReports", i)).getText().toString());
            host.item("rvReports", i).performClick();
            host.waitFor(ReportActivity.class).waitFor(() -> host.dialog() == null);
            // report_type in the launch bundle is one-based while menu positions are zero-based,
            // hence i + 1.
            assertEquals(i + 1, host.current().getIntent().getBundleExtra("bundle").getInt("report_type"));
            assertEquals(titles[i], host.text("tvMainTextInTitleBar"));
            // Going back through the title bar's button returns to the list, so each pass of the
            // loop starts from the menu.
            host.click("iBtnBack").waitFor(ReportsListActivity.class);
        }
    }

    @Test
    public void attendancePieHasTheServersCountsForTheRange() {
        openReport(0);
        // the seed's punches lie in the current week and the two before it (Sunday to Saturday)
        LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
        // From the Sunday two weeks back to this week's Saturday spans three whole weeks, 21 days.
        fetch(sunday.minusWeeks(2), sunday.plusDays(6));

        // 7 on time, 2 late, 2 early out, 1 absent of 12; the missing-out day is not a slice
        assertEquals(Arrays.asList("On Time(7)=58", "Late In(2)=16", "Early Out(2)=16", "Absent(1)=8"), slices());
    }

    @Test
    public void leavesColumnsPerMonthStackedByType() {
        // Signs in as an employee whose leaves that year fall in two months.
        signIn("omar.farooq@example.com", "omar123");
        host.item("rvDashboard", 6).performClick();
        host.waitFor(ReportsListActivity.class).waitFor(() -> host.item("rvReports", 1) != null);
        host.item("rvReports", 1).performClick();
        host.waitFor(ReportActivity.class).waitFor(() -> host.dialog() == null);
        fetch(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 31));

        ColumnChartData data = ((ColumnChartView) host.view("chart")).getColumnChartData();
        assertTrue(data.isStacked());
        Map<String, String> columns = new TreeMap<>();
        for (int i = 0; i < data.getColumns().size(); i++) {
            StringBuilder stack = new StringBuilder();
            for (SubcolumnValue v : data.getColumns().get(i).getValues())
                stack.append((int) v.getValue()).append(v.getColor() == Color.parseColor("#FFBB33") ? " unpaid " : " other ");
            // Keying by the bottom-axis label ties each column to its month. TreeMap sorts the
            // keys alphabetically, which is why Nov prints before Sep.
            columns.put(new String(data.getAxisXBottom().getValues().get(i).getLabelAsChars()), stack.toString().trim());
        }
        // September: a sick day; November: two annual days under one day without pay
        assertEquals("{Nov 2026=2 other 1 unpaid, Sep 2026=1 other}", columns.toString());
    }

    @Test
    public void leavesColumnsFollowTheMonthsInOrder() {
        openReport(1);
        // The range spans two years, so the order check sees months on both sides of the year
        // boundary.
        fetch(LocalDate.of(2025, 1, 1), LocalDate.of(2026, 12, 31));

        List<String> months = new ArrayList<>();
        for (AxisValue v : ((ColumnChartView) host.view("chart")).getColumnChartData().getAxisXBottom().getValues())
            months.add(new String(v.getLabelAsChars()));
        // The expected labels run in calendar order, not alphabetically.
        assertEquals(Arrays.asList("Aug 2025", "Mar 2026", "Jun 2026", "Dec 2026"), months);
    }

    @Test
    public void expensesPieHasASlicePerItem() {
        openReport(2);
        fetch(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 31));

        List<String> slices = slices();
        // sort(null) uses natural string order, removing any dependence on the order in which the
        // chart draws its slices.
        slices.sort(null);
        // Labels carry the amounts and values the truncated shares: 4000 of 12000 is 33.3, giving
        // 33, and 8000 is 66.6, giving 66.
        assertEquals(Arrays.asList("Fuel(4000.0)=33", "Medical(8000.0)=66"), slices);
    }
}
