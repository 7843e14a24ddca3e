/*
 * Tests the time-off menu and the leave screens hosted in TimeOffActionsActivity, where the
 * fragment in the container shows which screen is current. Applying follows a fixed order: choose
 * a type, which loads its balance, then a reason, then a start and end day tapped on the calendar,
 * then submit. The submit alert is read and dismissed each time. The list, its edit and view rows,
 * and the summary are then reread to see what the server stored. Dates are anchored at the first
 * Monday of October so that weekends fall the same way every run. Attachments come from a
 * registered picking activity whose result the test delivers through Robolectric shadows, and they
 * are fetched back by URL.
 */
package com.milevex.ui.timeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.ui.AttachmentViewItem;
import com.milevex.ui.FileViewerActivity;
import com.milevex.ui.activities.TimeOffActivity;
import com.milevex.ui.timeoff.encash.TimeOffEncashFragment;
import com.milevex.ui.timeoff.leave.ApplyEditLeaveFragment;
import com.milevex.ui.timeoff.leave.LeavesListFragment;
import com.milevex.ui.timeoff.leave.PendingLeaveSummaryFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Time off: the menu, the leave list, applying, viewing and editing a leave, the summary. */
public class LeaveTest extends TimeOffScreens {

    /**
     * Row dates are formatted the way the list shows them, for example "05 Oct,2026".
     */
    private static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("dd MMM,yyyy", Locale.getDefault());
    /**
     * Parses the calendar header's month title, for example "October 2026".
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault());
    /** The first Monday of October this year: no holiday falls in the four weeks after it. */
    private static final LocalDate OCTOBER = LocalDate.now().withMonth(10).with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));

    private Fragment screen() {
        // The fragment in R.id.container is the screen the last menu action opened.
        return ((TimeOffActionsActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a day on the leave calendar, turning its months with the arrows. */
    private void tapDay(LocalDate day) {
        ViewGroup calendar = (ViewGroup) host.view("calendarView");
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        while (true) {
            // Reads the header's middle child as the shown month and fixes it to day 1 so it can
            // be compared with the target.
            LocalDate shown = YearMonth.parse(((TextView) header.getChildAt(1)).getText(), MONTH).atDay(1);
            if (shown.getYear() == day.getYear() && shown.getMonth() == day.getMonth()) break;
            // Child 2 is taken forward when the shown month is earlier than the target, and child
            // 0 otherwise. The loop reads the header again after each click until year and month
            // match.
            header.getChildAt(shown.isBefore(day) ? 2 : 0).performClick();
        }
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        // The grid's first child is skipped; each later child is treated as a week of day cells.
        for (int r = 1; r < grid.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                TextView cell = (TextView) week.getChildAt(c);
                // Matching is on the day number's text alone.
                if (cell.getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                    cell.performClick();
                    host.idle(100);
                    return;
                }
            }
        }
        // Reaching this point means no cell in the shown month carried that number.
        throw new AssertionError("no day " + day);
    }

    private void range(LocalDate from, LocalDate to) {
        // The first tap sets the start of the range and the second its end.
        tapDay(from);
        tapDay(to);
    }

    private String submitForMessage() {
        host.click("btnSubmit");
        // The message is read before the alert is dismissed, so the caller gets the text and the
        // screen is left without the dialog.
        String message = alert();
        host.click("btnAlert");
        return message;
    }

    private String balance() {
        host.waitFor(() -> host.text("labelBalance").startsWith("Balance : "));
        // substring(10) drops the 10-character "Balance : " prefix and leaves the figure as shown.
        return host.text("labelBalance").substring(10);
    }

    @Test
    public void menuShowsTheFourActionsAndEachOpensItsScreen() {
        // Waiting for the fourth action ensures all four are bound before their texts are read.
        openTile(0).waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvTimeOffActions", 3) != null);
        assertTrue(host.texts().containsAll(Arrays.asList("APPLY", "VIEW/EDIT", "ENCASH", "SUMMARY")));

        // The fragment classes follow the menu's order, so index i matches action i.
        Class<?>[] screens = {ApplyEditLeaveFragment.class, LeavesListFragment.class, TimeOffEncashFragment.class,
                PendingLeaveSummaryFragment.class};
        for (int i = 0; i < 4; i++) {
            action(i);
            assertTrue(screens[i].isInstance(screen()));
            // The idle lets the fragment settle before going back to the menu for the next action.
            host.idle(300).click("iBtnBack");
        }
    }

    @Test
    public void leaveListShowsOwnLeavesNewestFirstAndOnlyDraftsCanBeEdited() {
        signIn("ali.raza@example.com", "ali123");
        host.item("rvDashboard", 0).performClick();
        action(1);

        // A row holds id, type, start date, days and status, and the latest leave is listed first.
        assertEquals(Arrays.asList("108", "Annual Leave", "04 Jan,2027", "2", "Draft"), row(0));
        assertEquals(Arrays.asList("107", "Annual Leave", "21 Dec,2026", "3", "Pending"), row(1));
        assertEquals("106", row(2).get(0));
        assertEquals("105", row(3).get(0));
        // Only the draft row shows its edit button; the pending row hides it.
        assertEquals(View.VISIBLE, host.item("rvTimeOffEncash", 0).findViewById(R.id.iBtnEdit).getVisibility());
        assertEquals(View.GONE, host.item("rvTimeOffEncash", 1).findViewById(R.id.iBtnEdit).getVisibility());

        // Tapping the body of the pending row opens the apply screen in view mode, showing the
        // stored reason, type and day count.
        host.item("rvTimeOffEncash", 1).findViewById(R.id.viewMain).performClick();
        host.idle(100).waitFor(() -> screen() instanceof ApplyEditLeaveFragment);
        host.waitFor(() -> "Family event".equals(String.valueOf(((Spinner) host.view("spSelectLeaveReason")).getSelectedItem())));
        assertEquals("Annual Leave", String.valueOf(((Spinner) host.view("spSelectLeaveDuration")).getSelectedItem()));
        assertEquals(View.GONE, host.view("btnSubmit").getVisibility());
        assertFalse(host.view("spSelectLeaveDuration").isEnabled());
        assertEquals("3", host.text("tvLeavCount"));
    }

    @Test
    public void appliedLeaveIsStoredListedAndTakenFromTheBalance() {
        openTile(0);
        action(0);
        select("spSelectLeaveDuration", "Annual Leave");
        // The balance is read right after choosing the type, before the new leave is taken from
        // it.
        String before = balance();
        select("spSelectLeaveReason", "Vacation");
        range(OCTOBER, OCTOBER.plusDays(1));
        // Monday and Tuesday count as 2.
        assertEquals("2", host.text("tvApplyLeaveCount"));
        host.type("edtNameEmergencyNo", "Ahmed Khan").type("edtEmergencyNo", "+92 300 2220002");

        assertEquals("Leave application submitted successfully", submitForMessage());
        action(1);
        // The new leave gets id 112 and tops the list with status Pending.
        assertEquals(Arrays.asList("112", "Annual Leave", OCTOBER.format(ROW_DATE),
                "2", "Pending"), row(0));
        host.click("iBtnBack");
        action(0);
        select("spSelectLeaveDuration", "Annual Leave");
        // Reopening the apply screen reloads the balance, which must be exactly 2 lower.
        assertEquals(Double.parseDouble(before) - 2, Double.parseDouble(balance()), 0.001);
    }

    @Test
    public void editedDraftIsSavedAndItsRowChanges() {
        signIn("ali.raza@example.com", "ali123");
        host.item("rvDashboard", 0).performClick();
        action(1);
        row(0);
        host.item("rvTimeOffEncash", 0).findViewById(R.id.iBtnEdit).performClick();
        host.idle(100).waitFor(() -> screen() instanceof ApplyEditLeaveFragment);
        // The draft opens editable, prefilled with its reason and its 2 days, with submit shown.
        host.waitFor(() -> "Vacation".equals(String.valueOf(((Spinner) host.view("spSelectLeaveReason")).getSelectedItem())));
        assertEquals("2", host.text("tvLeavCount"));
        assertTrue(host.view("btnSubmit").isShown());

        // Monday to Wednesday, three working days.
        range(OCTOBER, OCTOBER.plusDays(2));
        assertEquals("Leave application submitted successfully", submitForMessage());
        // Submitting an edit returns to the list rather than to the menu.
        host.waitFor(() -> screen() instanceof LeavesListFragment);
        assertEquals(Arrays.asList("108", "Annual Leave", OCTOBER.format(ROW_DATE),
                "3"), row(0).subList(0, 4));
        host.click("iBtnBack");
        action(1);
        // Once reloaded, the edited draft is pending and its edit button is hidden.
        assertEquals("Pending", row(0).get(4));
        assertEquals(View.GONE, host.item("rvTimeOffEncash", 0).findViewById(R.id.iBtnEdit).getVisibility());
    }

    @Test
    public void summaryListsTheYearsNewestFirstAndShowsTheChosenYearsBalances() {
        openTile(0);
        action(3);
        Spinner years = (Spinner) host.view("spSelectLeaveYear");
        host.waitFor(() -> host.item("rvPendingLeaves", 1) != null);
        List<String> codes = new ArrayList<>();
        // Reads every year code as a string. The codes share a prefix and differ only in the year,
        // so reverse string order puts LC2026 before LC2025.
        for (int i = 0; i < years.getCount(); i++) codes.add(String.valueOf(years.getItemAtPosition(i)));
        List<String> newestFirst = new ArrayList<>(codes);
        newestFirst.sort(Comparator.reverseOrder());
        assertEquals(newestFirst, codes);
        // The newest year is preselected.
        assertEquals(codes.get(0), String.valueOf(years.getSelectedItem()));
        assertTrue(codes.containsAll(Arrays.asList("LC2026", "LC2025")));

        select("spSelectLeaveYear", "LC2026");
        // Each summary row shows a type and its remaining days; waiting on the first row's exact
        // values proves the chosen year has loaded.
        host.waitFor(() -> texts(host.item("rvPendingLeaves", 0)).equals(Arrays.asList("Annual Leave", "11")));
        assertEquals(Arrays.asList("Sick Leave", "9"), texts(host.item("rvPendingLeaves", 1)));
        select("spSelectLeaveYear", "LC2025");
        host.waitFor(() -> texts(host.item("rvPendingLeaves", 0)).equals(Arrays.asList("Annual Leave", "15")));
        assertEquals(Arrays.asList("Sick Leave", "10"), texts(host.item("rvPendingLeaves", 1)));
    }

    @Test
    public void submitWithoutTypeOnlyMarksTheTypeSpinner() {
        openTile(0);
        action(0);
        // The idle before the click gives the screen time to finish loading, and the one after
        // gives the submit handler time to run.
        host.idle(500).click("btnSubmit").idle(300);

        assertNull(host.dialog());
        // Instead of showing a dialog, the type spinner's background is switched to the error
        // drawable, which is checked by the resource it was created from.
        assertEquals(R.drawable.spinner_error_background,
                shadowOf(host.view("spSelectLeaveDuration").getBackground()).getCreatedFromResId());
    }

    @Test
    public void leaveAboveTheMaximumOrTheBalanceIsRefused() {
        openTile(0);
        action(0);
        select("spSelectLeaveDuration", "Annual Leave");
        String balance = balance();
        select("spSelectLeaveReason", "Vacation");

        // 31 days are selected against a 30-day maximum.
        range(OCTOBER, OCTOBER.plusDays(30));
        assertEquals("You can select maximum of 30.0 days against this leave type", submitForMessage());
        // 29 days hold 21 working days, more than a year's entitlement
        range(OCTOBER, OCTOBER.plusDays(28));
        // The balance is embedded exactly as it was read, so the message must use the same
        // formatting.
        assertEquals("Your leave balance is " + balance + " leaves\nYou will not be able to apply for leaves more than your current balance.",
                submitForMessage());
        // After a refusal the user stays on the apply screen.
        assertTrue(host.current() instanceof TimeOffActionsActivity);
    }
    @Test
    public void weekendsHalfDaysAndHolidaysAreNotChargedForTheAttachmentRule() {
        openTile(0);
        action(0);
        select("spSelectLeaveDuration", "Sick Leave");
        select("spSelectLeaveReason", "Illness");
        // Friday to Monday: 4 days selected, 2 charged; Sick Leave asks for an attachment from 2 days
        LocalDate friday = OCTOBER.plusDays(4);
        range(friday, friday.plusDays(3));
        // The displayed count is the 4 calendar days selected, not the days charged.
        assertEquals("4", host.text("tvApplyLeaveCount"));
        assertEquals("Upload at least 1 attachments for selected leaves", submitForMessage());
        // as half days they charge 1 day (it would be 2 if the weekend or the halving were missed)
        select("spLeaveSubType", "First Half");
        assertEquals("Leave application submitted successfully", submitForMessage());

        // a working-day holiday and the working day after it charge 1 day
        action(0);
        select("spSelectLeaveDuration", "Sick Leave");
        select("spSelectLeaveReason", "Illness");
        // Takes the first session holiday falling Monday to Thursday (values 1 to 4), so the day
        // after it is also a working day; the first 10 characters hold its yyyy-MM-dd date.
        LocalDate holiday = AppSession.getInstance().getHolidays().stream().map(h -> LocalDate.parse(h.holidayDate.substring(0, 10)))
                .filter(d -> d.getDayOfWeek().getValue() <= 4).findFirst().get();
        range(holiday, holiday.plusDays(1));
        assertEquals("Leave application submitted successfully", submitForMessage());
    }

    /** Chooses a picker option; the picking app (resolvable for this test) returns the file. */
    private void pick(String option, File file) {
        host.click("viewAttachmentsHeader").waitFor(() -> host.dialog() != null);
        host.view(option).performClick();
        // The chooser's request is taken from the activity's queue of results it is waiting on,
        // and answered with RESULT_OK and the file's URI.
        Intent request = shadowOf(host.current()).getNextStartedActivityForResult().intent;
        shadowOf(host.current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pickedFilesAreUploadedShownStoredWithTheLeaveAndOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage and camera permissions up front keeps permission prompts from getting
        // in the way of the picker options.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "files.app";
        picker.activityInfo.name = "Picker";
        // Registering an activity for GET_CONTENT of any type, and for PICK from the image store,
        // lets both intents resolve when the app starts them.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), picker);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), picker);
        File note = new File(app.getCacheDir(), "sick-note.pdf");
        // A small file starting with the PDF header; these bytes are compared after the download.
        Files.write(note.toPath(), "%PDF-1.4 note".getBytes());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG gives the photo path a real image to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        openTile(0);
        action(0);
        select("spSelectLeaveDuration", "Sick Leave");
        select("spSelectLeaveReason", "Illness");
        range(OCTOBER, OCTOBER.plusDays(1));
        pick("btnFileDirectory", note);
        ViewGroup shown = (ViewGroup) host.view("attachmentsContainer");
        // Waits until the single attachment view reports that its upload has finished.
        host.waitFor(() -> shown.getChildCount() == 1 && ((AttachmentViewItem) shown.getChildAt(0)).isFileUploaded());
        AttachmentViewItem item = (AttachmentViewItem) shown.getChildAt(0);
        assertEquals(View.GONE, item.findViewById(R.id.progressViewAttachment).getVisibility());
        // The stored file name ends with the original name.
        assertTrue(item.getFileName().endsWith("sick-note.pdf"));
        // a gallery photo goes through the cropper first
        pick("btnPhotoLibrary", photo);
        host.waitFor(() -> shown.getChildCount() == 2 && ((AttachmentViewItem) shown.getChildAt(1)).isFileUploaded());
        // After cropping, the photo is stored as a .jpg even though a PNG was picked.
        assertTrue(((AttachmentViewItem) shown.getChildAt(1)).getFileName().endsWith(".jpg"));
        assertEquals("Leave application submitted successfully", submitForMessage());

        action(1);
        row(0);
        host.item("rvTimeOffEncash", 0).findViewById(R.id.viewMain).performClick();
        host.idle(100).waitFor(() -> screen() instanceof ApplyEditLeaveFragment);
        ViewGroup stored = (ViewGroup) host.view("attachmentsContainer");
        // Viewing the new leave from the list rebuilds both attachments from what the server
        // stored.
        host.waitFor(() -> stored.getChildCount() == 2);
        stored.getChildAt(0).performClick();
        host.idle(100).waitFor(FileViewerActivity.class);
        String url = host.current().getIntent().getBundleExtra("bundle").getString("url");
        // The viewer receives a URL under /files/tempfiles/ ending in the uploaded name, and
        // downloading it must return the bytes written earlier.
        assertTrue(url.endsWith("/files/tempfiles/" + item.getFileName()));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF-1.4 note", new String(in.readAllBytes()));
        }
    }
}
