/*
 * Covers the manager's approvals opened from dashboard tile 7: the pending list, its filters by
 * screen, status, document number and dates, approve and reject, and the detail screen. Helpers
 * flatten each RecyclerView row into the texts of its visible TextViews, and the request code is
 * read as the third of them, so assertions depend on the row's layout order. Filters are set by
 * spinner selection and a real DatePickerDialog, and fetch waits until no dialog shows and the row
 * count matches. The approve/reject test then signs out and in as the requester to see the outcome
 * on his own lists.
 */
package com.milevex.ui.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.R;
import com.milevex.ui.activities.HomeActivity;
import com.milevex.ui.activities.LoginActivity;
import com.milevex.ui.activities.TimeOffActivity;
import com.milevex.ui.timeoff.TimeOffActionsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Tile 7: the manager's approvals, their filters, approve/reject and the detail screen. */
public class ApprovalTest extends AppTest {

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE adds nothing, and
     * neither do its children, so hidden buttons and panels drop out of a row. Buttons are
     * TextViews, so labels such as "Approve" are included.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The rows of a list, each as the texts it shows. */
    private List<List<String>> rows(String listId) {
        List<List<String>> rows = new ArrayList<>();
        // The count comes from the adapter, so host.item must yield a view for every position,
        // including rows that would be off screen.
        int count = ((RecyclerView) host.view(listId)).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) rows.add(texts(host.item(listId, i)));
        return rows;
    }

    private List<String> codes() {
        List<String> codes = new ArrayList<>();
        // Index 2 is the request code. For example, the row "Ali Raza", "General Request",
        // "C01,E003,1002" gives "C01,E003,1002".
        for (List<String> row : rows("rvApprovals")) codes.add(row.get(2));
        return codes;
    }

    private List<String> options(String spinnerId) {
        Spinner spinner = (Spinner) host.view(spinnerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return out;
    }

    private void choose(String spinnerId, String option) {
        ((Spinner) host.view(spinnerId)).setSelection(options(spinnerId).indexOf(option));
        host.idle(50);
    }

    private void pickDate(String idName, int year, int month, int day) {
        host.click(idName).waitFor(() -> host.dialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) host.dialog();
        // DatePicker months are zero-based, so (2026, 11, 11) is 12/11/2026.
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle(50);
    }

    private void fetch(int rows) {
        // Waiting for both the dialog to close and the expected count keeps the test from reading
        // the previous results; a count that never arrives makes waitFor fail.
        host.click("btnFetch").waitFor(() -> host.dialog() == null && codes().size() == rows);
    }

    private void openApprovals() {
        // The third row is awaited because the unfiltered list holds three pending requests.
        openTile(7).waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvApprovals", 2) != null);
    }

    @Test
    public void listShowsTheTeamsPendingRequestsAndTheFiltersTheirChoices() {
        openApprovals();

        // The order is part of the check: expense 1002 is listed above leaves 107 and 110.
        assertEquals(Arrays.asList("C01,E003,1002", "C01,E003,107", "C01,E004,110"), codes());
        assertEquals(Arrays.asList("Ali Raza", "General Request", "C01,E003,1002", "12/10/2026", "Pending", "View", "Approve", "Reject"),
                rows("rvApprovals").get(0));
        assertEquals(Arrays.asList("Leave Application", "General Request"), options("screensSpinner"));
        assertEquals(Arrays.asList("Pending", "Approved", "Rejected"), options("statusSpinner"));
    }

    @Test
    public void fetchRequeriesWithScreenStatusDocumentNumberAndDates() {
        openApprovals();
        host.click("imvSearchIcon");
        assertTrue(host.view("rLayoutFilter").isShown());

        choose("screensSpinner", "General Request");
        choose("statusSpinner", "Approved");
        fetch(1);
        assertEquals(Arrays.asList("C01,E003,1001"), codes());
        assertTrue(rows("rvApprovals").get(0).containsAll(Arrays.asList("Approved", "11/20/2026")));

        choose("statusSpinner", "Pending");
        // Month 11 is December, so this range runs from 12/11 to 12/31/2026.
        pickDate("tvFromDate", 2026, 11, 11);
        pickDate("tvToDate", 2026, 11, 31);
        fetch(0); // the pending expense is dated 12/10

        choose("screensSpinner", "Leave Application");
        fetch(2);
        assertEquals(Arrays.asList("C01,E003,107", "C01,E004,110"), codes());

        // Only the row whose code contains "E004" is expected to remain, narrowing 107 and 110
        // down to 110.
        host.type("edtDocumentNo", "E004");
        fetch(1);
        assertEquals(Arrays.asList("C01,E004,110"), codes());

        // closing the panel clears the filters and shows the unfiltered list again
        host.click("imvSearchIcon").waitFor(() -> codes().size() == 3);
        assertEquals("", host.text("edtDocumentNo"));
        assertEquals(Arrays.asList("C01,E003,1002", "C01,E003,107", "C01,E004,110"), codes());
    }

    @Test
    public void toDateBeforeFromDateIsMarkedAndNotFetched() {
        openApprovals();
        host.click("imvSearchIcon");
        pickDate("tvFromDate", 2026, 11, 12);
        // From 12/12 and To 12/01 make an inverted range.
        pickDate("tvToDate", 2026, 11, 1);

        assertEquals("Select a valid To date", String.valueOf(((TextView) host.view("tvToDate")).getError()));
        host.click("btnFetch").idle(300);
        // Three rows remain, so the fetch with an invalid To date did not replace the list.
        assertEquals(3, codes().size());
    }

    @Test
    public void approveAndRejectChangeTheRequestsTheRequesterThenSees() {
        openApprovals();
        // Using the initial order, row 1 is leave 107 and row 0 is expense 1002.
        host.item("rvApprovals", 1).findViewById(R.id.btnApprove).performClick();
        host.waitFor(() -> rows("rvApprovals").get(1).contains("Approved"));
        host.item("rvApprovals", 0).findViewById(R.id.btnReject).performClick();
        host.waitFor(() -> rows("rvApprovals").get(0).contains("Rejected"));
        // A rejected row no longer shows its Approve button.
        assertFalse(host.item("rvApprovals", 0).findViewById(R.id.btnApprove).isShown());

        // Ali signs in: his leave 107 is approved and his expense 1002 rejected
        while (!(host.current() instanceof HomeActivity)) host.back();
        // Dashboard position 11 is expected to end on LoginActivity; that host is closed before
        // signing in as the requester.
        host.item("rvDashboard", 11).performClick();
        host.waitFor(LoginActivity.class).close();
        signIn("ali.raza@example.com", "ali123");
        host.item("rvDashboard", 0).performClick();
        // The second action row is awaited because position 1 is tapped next.
        host.waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvTimeOffActions", 1) != null);
        host.item("rvTimeOffActions", 1).performClick();
        host.waitFor(TimeOffActionsActivity.class).waitFor(() -> host.item("rvTimeOffEncash", 0) != null);
        assertTrue(rowWith("rvTimeOffEncash", "107").contains("Approved"));

        host.back().back().waitFor(HomeActivity.class);
        host.item("rvDashboard", 5).performClick();
        host.waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvExpenses", 0) != null);
        assertTrue(rowWith("rvExpenses", "1002").contains("Rejected"));
    }

    /**
     * List.contains compares whole texts, so "107" matches a TextView showing exactly "107" and
     * not the code "C01,E003,107". The first matching row wins.
     */
    private List<String> rowWith(String listId, String code) {
        for (List<String> row : rows(listId)) if (row.contains(code)) return row;
        // The failure message lists every row to show what was there.
        throw new AssertionError("no row " + code + " in " + rows(listId));
    }

    @Test
    public void viewOpensTheRequestsDetail() {
        openApprovals();
        host.item("rvApprovals", 1).findViewById(R.id.btnView).performClick();
        host.waitFor(ApprovalDetailActivity.class).waitFor(() -> host.texts().contains("Cousin's wedding"));

        List<String> shown = host.texts();
        assertEquals("Leave Application", host.text("tvMainTextInTitleBar"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Employee", "Ali Raza", "Leave Type", "Annual Leave", "Days", "3", "Status", "Pending")));

        // back on the list it is fetched again; opening and closing the filter panel shows each request once
        host.back().waitFor(TimeOffActivity.class).waitFor(() -> host.dialog() == null);
        // The first click opens the filter panel and the second closes it, which reloads the
        // unfiltered list; the assertion checks that each of the three codes appears once.
        host.click("imvSearchIcon").click("imvSearchIcon");
        assertEquals(Arrays.asList("C01,E003,1002", "C01,E003,107", "C01,E004,110"), codes());
    }
}
