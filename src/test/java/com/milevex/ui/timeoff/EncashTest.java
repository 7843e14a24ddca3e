/*
 * Tests the leave-encashment screens using helpers inherited from TimeOffScreens. Each test opens
 * the list through the time-off menu's encash action, then deletes a request, creates one, edits
 * one or trips the unit validation on the create screen. Besides the alert texts, it checks what
 * the server holds by reloading: reopening the list shows stored rows, and reopening the create
 * screen shows the recomputed balance. The default user's list starts with request 201, and a
 * newly created request gets 203.
 */
package com.milevex.ui.timeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.milevex.R;
import com.milevex.TestServer;
import com.milevex.ui.timeoff.encash.LeaveEncashCreateActivity;

import java.net.URL;
import java.util.Arrays;

import org.junit.Test;

/** Time off: the leave-encashment list, delete, and the create / edit / view screen. */
public class EncashTest extends TimeOffScreens {

    /** Sara's encashment list, from the time-off grid's ENCASH action. */
    private void openList() {
        openTile(0);
        // Action index 2 is the ENCASH entry of the time-off menu.
        action(2);
    }

    private String unitError() {
        CharSequence error = ((EditText) host.view("edtEncashUnit")).getError();
        // Returns null when the field has no error, so callers can compare the message directly.
        return error == null ? null : error.toString();
    }

    private void rowAction(int position, int buttonId) {
        host.item("rvTimeOffEncash", position).findViewById(buttonId).performClick();
        // The idle lets the tapped button's handler open its dialog or screen before the caller
        // waits.
        host.idle(100);
    }

    /** Deletes a row through its confirmation and returns the alert that follows. */
    private String deleteRow(int position) {
        rowAction(position, R.id.iBtnDelete);
        host.waitFor(() -> host.dialog() != null && host.texts().contains("Are you sure you want to delete this record?"));
        // The alert read next reports the outcome of the deletion on the server.
        host.click("btnAlertEnd");
        return alert();
    }

    @Test
    public void listShowsOwnRequestsAndDeleteRemovesOneFromTheServer() {
        openList();
        // Only the first four cells are compared: id, leave type, units and payment method.
        assertEquals(Arrays.asList("201", "Annual Leave", "3", "Bank Transfer"), row(0).subList(0, 4));

        assertEquals("Record deleted successfully", deleteRow(0));
        host.click("btnAlert");
        // After the success alert is dismissed, the row is gone from the adapter.
        assertEquals(0, ((RecyclerView) host.view("rvTimeOffEncash")).getAdapter().getItemCount());

        host.click("iBtnBack");
        // Leaving and reopening the list reloads it, so an empty list here shows the request is
        // gone on the server too.
        action(2);
        host.waitFor(() -> host.dialog() == null);
        assertEquals(0, ((RecyclerView) host.view("rvTimeOffEncash")).getAdapter().getItemCount());
    }

    @Test
    public void deletionTheServerRefusesIsShownAsFailedAndKeepsTheRow() throws Exception {
        openList();
        // The first row is read before the deletion below, so the screen still lists request 201
        // when it is removed elsewhere.
        row(0);
        // The request is deleted elsewhere after the list was loaded, so the server refuses this deletion.
        new URL(TestServer.url() + "/api/ESS/LeaveEncashment/Delete?ID=201").openStream().close();

        assertEquals("Deletion of Record failed", deleteRow(0));
        host.click("btnAlert");
        // A refused deletion leaves the single row in place.
        assertEquals(1, ((RecyclerView) host.view("rvTimeOffEncash")).getAdapter().getItemCount());
    }

    @Test
    public void createdRequestIsListedAndTakenFromTheBalance() {
        openList();
        row(0);
        host.click("btnCreate").waitFor(LeaveEncashCreateActivity.class);
        select("spSelectLeaveType", "Annual Leave");
        // The balance field fills only after the type is chosen, so the test waits before parsing
        // it.
        host.waitFor(() -> !host.text("edtRemainingBalance").isEmpty());
        double balance = Double.parseDouble(host.text("edtRemainingBalance"));
        // The maximum for this type is 100.
        assertEquals("100", host.text("edtMaxEncashUnit"));
        select("spSelectPaymentMethod", "Cash");
        host.type("edtEncashUnit", "2").click("btnSubmit");

        assertEquals("Success", alert());
        host.click("btnAlert").waitFor(TimeOffActionsActivity.class);
        host.waitFor(() -> host.item("rvTimeOffEncash", 1) != null);
        // The new request gets id 203 and is listed after 201.
        assertEquals(Arrays.asList("203", "Annual Leave", "2", "Cash"), row(1).subList(0, 4));

        host.click("btnCreate").waitFor(LeaveEncashCreateActivity.class);
        select("spSelectLeaveType", "Annual Leave");
        host.waitFor(() -> !host.text("edtRemainingBalance").isEmpty());
        // Reopening the create screen fetches the balance again; it must be exactly 2 units lower,
        // within 0.001 to allow for double rounding.
        assertEquals(balance - 2, Double.parseDouble(host.text("edtRemainingBalance")), 0.001);
    }

    @Test
    public void editedRequestIsUpdatedAndViewIsReadOnly() {
        openList();
        row(0);
        rowAction(0, R.id.iBtnEdit);
        // Edit opens the create screen filled from the existing request, showing 3 units.
        host.waitFor(LeaveEncashCreateActivity.class).waitFor(() -> host.text("edtEncashUnit").equals("3"));
        // The payment method and the balance load separately, so each is awaited before anything
        // is changed.
        host.waitFor(() -> "Bank Transfer".equals(String.valueOf(((Spinner) host.view("spSelectPaymentMethod")).getSelectedItem())));
        host.waitFor(() -> !host.text("edtRemainingBalance").isEmpty());
        select("spSelectPaymentMethod", "Cheque");
        host.type("edtEncashUnit", "5").click("btnSubmit");
        assertEquals("Successfully Updated", alert());
        host.click("btnAlert").waitFor(TimeOffActionsActivity.class);
        // Waits for the reloaded row to show the new unit count before comparing the whole row.
        host.waitFor(() -> row(0).contains("5"));
        assertEquals(Arrays.asList("201", "Annual Leave", "5", "Cheque"), row(0).subList(0, 4));

        // Tapping the row body rather than its edit button opens the same screen in view mode.
        host.item("rvTimeOffEncash", 0).findViewById(R.id.viewMain).performClick();
        host.idle(100).waitFor(LeaveEncashCreateActivity.class).waitFor(() -> host.text("edtEncashUnit").equals("5"));
        // In view mode the submit button is gone and the inputs are disabled.
        assertEquals(View.GONE, host.view("btnSubmit").getVisibility());
        assertFalse(host.view("edtEncashUnit").isEnabled());
        assertFalse(host.view("spSelectLeaveType").isEnabled());
    }

    @Test
    public void unitMustBeGivenAndWithinTheMaximumAndTheBalance() {
        openList();
        row(0);
        host.click("btnCreate").waitFor(LeaveEncashCreateActivity.class);
        select("spSelectLeaveType", "Annual Leave");
        select("spSelectPaymentMethod", "Cash");
        host.waitFor(() -> !host.text("edtRemainingBalance").isEmpty());
        // The balance is parsed as a double and then truncated, so balance + 1 still exceeds a
        // fractional balance: 12.5 truncates to 12, and 13 is above 12.5.
        int balance = (int) Double.parseDouble(host.text("edtRemainingBalance"));

        // With the unit field empty, the required check fires first.
        host.click("btnSubmit");
        assertEquals("Required", unitError());
        host.type("edtEncashUnit", "100").click("btnSubmit");
        assertEquals("Value is greater than the maximum allowed units", unitError());
        // The checks run in this order: required, then maximum, then balance.
        host.type("edtEncashUnit", String.valueOf(balance + 1)).click("btnSubmit");
        assertEquals("Value is greater than the leave balance", unitError());
        host.idle(300);
        // After the refusals the screen is still open and no alert layout is shown, so nothing was
        // submitted.
        assertTrue(host.current() instanceof LeaveEncashCreateActivity);
        assertTrue(host.dialog() == null || host.dialog().findViewById(R.id.tvAlert) == null);

        // a type whose balance can't be had is not checked against the type picked before
        shadowOf((ConnectivityManager) host.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        select("spSelectLeaveType", "Sick Leave");
        assertEquals("No internet connection", alert());
        host.click("btnAlert").type("edtEncashUnit", "1").click("btnSubmit");
        // With no balance fetched, submitting puts the error on the balance field, and the field
        // stays empty rather than keeping the earlier type's figure.
        assertEquals("No leave balance found", String.valueOf(((EditText) host.view("edtRemainingBalance")).getError()));
        assertEquals("", host.text("edtRemainingBalance"));
    }
}
