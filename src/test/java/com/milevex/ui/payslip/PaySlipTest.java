/*
 * Checks the pay-slip screen reached from the dashboard: a month spinner lists the closed periods,
 * picking one loads element rows into the list, and two labels show the net total. The helpers
 * open the screen and wait until the spinner holds a known month, select a month by its adapter
 * index, and flatten each row's views into one string for comparison. Each test signs in as a
 * different employee, since each has different pay data.
 */
package com.milevex.ui.payslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.ui.activities.HomeActivity;
import com.milevex.ui.activities.LoginActivity;
import com.milevex.ui.activities.TimeOffActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Tile 4: the closed periods, one month's pay slip by element type and its net total. */
public class PaySlipTest extends AppTest {

    /**
     * Walks a row's view tree depth first and joins every TextView's text with single spaces, so a
     * section header yields one word and an element row yields "name amount currency". Any leaf
     * that is not a TextView must be a ViewGroup or the cast fails.
     */
    private static String rowText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) parts.add(rowText(((ViewGroup) view).getChildAt(i)));
        return String.join(" ", parts);
    }

    /**
     * Lists every adapter entry as a string in adapter order, so pick can use an entry's index as
     * the spinner position.
     */
    private List<String> months() {
        Spinner spinner = (Spinner) host.view("spSelectMonth");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return out;
    }

    private void openPaySlip() {
        host.item("rvDashboard", 4).performClick();
        // Waiting for the oldest known month ensures the period list has loaded before any test
        // reads or picks from it.
        host.waitFor(TimeOffActivity.class).waitFor(() -> months().contains("January 2024"));
    }

    private void pick(String month) {
        ((Spinner) host.view("spSelectMonth")).setSelection(months().indexOf(month));
        // The short idle lets the selection callback run before the caller starts waiting.
        host.idle(50);
    }

    @Test
    public void monthShowsSectionsPerElementTypeAndTheNetTotal() {
        signIn("sara.khan@example.com", "sara123");
        openPaySlip();
        List<String> months = months();
        // newest first; December joins once it is closed
        assertEquals(Arrays.asList("November 2026", "October 2026", "September 2026", "January 2024"),
                months.subList(months.size() - 4, months.size()));
        // Before any pick, the selected view still reads the prompt, so no month is chosen by
        // default.
        assertEquals("Select Month", ((TextView) ((Spinner) host.view("spSelectMonth")).getSelectedView()).getText().toString());

        pick("November 2026");
        // Index 6 is the last of the seven expected rows, and the test also waits until no dialog
        // is showing.
        host.waitFor(() -> host.dialog() == null && host.item("rvPaySlip", 6) != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) host.view("rvPaySlip")).getAdapter().getItemCount(); i++)
            rows.add(rowText(host.item("rvPaySlip", i)));
        assertEquals(Arrays.asList("Earnings", "Basic Salary 250,000.00 PKR", "House Rent Allowance 100,000.00 PKR",
                "Conveyance 15,000.00 PKR", "Deductions", "Income Tax 42,000.00 PKR", "Provident Fund 12,500.00 PKR"), rows);
        assertEquals("Total (PKR)", host.text("tvTotalSum"));
        // Traced: earnings 250,000 + 100,000 + 15,000 = 365,000, minus deductions 42,000 + 12,500
        // = 54,500, leaves 310,500.00.
        assertEquals("310,500.00", host.text("tvTotalSumAmount"));
    }

    @Test
    public void unpaidLeaveIsDeductedAndAMonthBeforeJoiningHasNoData() {
        signIn("hina.aslam@example.com", "hina123");
        openPaySlip();
        // two approved unpaid days in October: 190000 / 31 * 2 = 12258 more deducted
        pick("October 2026");
        // Waiting on the exact total, not on the rows, makes the unpaid-day deduction the thing
        // under test, and the dialog check ensures loading has ended.
        host.waitFor(() -> host.text("tvTotalSumAmount").equals("232,242.00") && host.dialog() == null);

        host.back().waitFor(HomeActivity.class);
        // Dashboard position 11 leads to the login screen; closing it lets the test sign in as
        // another employee.
        host.item("rvDashboard", 11).performClick();
        host.waitFor(LoginActivity.class).close();
        signIn("bilal.ahmed@example.com", "bilal123");
        openPaySlip();
        pick("January 2024");
        // For a month before the employee joined, a dialog carries the no-data text and the list
        // stays empty.
        host.waitFor(() -> host.dialog() != null && host.texts().contains("No data found"));
        assertEquals(0, ((RecyclerView) host.view("rvPaySlip")).getAdapter().getItemCount());
    }
}
