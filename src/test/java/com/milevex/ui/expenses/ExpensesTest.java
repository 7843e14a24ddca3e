/*
 * Signs in as Sara and drives the expenses list behind dashboard tile 5 and its
 * AddEditExpenseActivity form, whose fields are rows built into layoutFieldsContainer. Fields are
 * found by label: field matches each row's tvLabel, and value reads the spinner's selection when
 * the row has one, else the EditText. Attachments are added by registering an app for the picker
 * intent with the package manager shadow, feeding a file back as the activity result and waiting
 * for the upload. Other tests switch the network off through the connectivity shadow, open the
 * file viewer, and start the older ExpenseActivity directly.
 */
package com.milevex.ui.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.milevex.AppTest;
import com.milevex.R;
import com.milevex.ui.AttachmentViewItem;
import com.milevex.ui.FileViewerActivity;
import com.milevex.ui.activities.TimeOffActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Expenses (tile 5) as Sara: list, delete, the dynamic form (add, view, edit), attachments, the file viewer, the old form. */
public class ExpensesTest extends AppTest {

    private void openList() {
        // Both a first row and no dialog are required, so the list has loaded and its loading
        // dialog is gone.
        openTile(5).waitFor(() -> host.item("rvExpenses", 0) != null && host.dialog() == null);
    }

    private int rows() {
        return ((RecyclerView) host.view("rvExpenses")).getAdapter().getItemCount();
    }

    private String code(int position) {
        return ((TextView) host.item("rvExpenses", position).findViewById(R.id.tvExpenseRequestCode)).getText().toString();
    }

    private void tapInRow(int position, int id) {
        host.item("rvExpenses", position).findViewById(id).performClick();
        // The short idle lets the started activity come up. The form counts as ready once it has
        // fields and no dialog shows.
        host.idle(50).waitFor(AddEditExpenseActivity.class).waitFor(() -> fields().getChildCount() > 0 && host.dialog() == null);
    }

    private ViewGroup fields() {
        return (ViewGroup) host.view("layoutFieldsContainer");
    }

    /** The form row with that label. */
    private View field(String label) {
        for (int i = 0; i < fields().getChildCount(); i++) {
            View row = fields().getChildAt(i);
            // Every child is expected to have a tvLabel; the first row whose label equals the text
            // exactly is returned.
            if (((TextView) row.findViewById(R.id.tvLabel)).getText().toString().equals(label)) return row;
        }
        throw new AssertionError("no field " + label);
    }

    private EditText text(String label) {
        return field(label).findViewById(R.id.editText);
    }

    private Spinner spinner(String label) {
        return field(label).findViewById(R.id.spinner);
    }

    private String value(String label) {
        View row = field(label);
        // The presence of a spinner decides which widget holds the value.
        return row.findViewById(R.id.spinner) != null ? spinner(label).getSelectedItem().toString() : text(label).getText().toString();
    }

    private List<String> options(String label) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner(label).getCount(); i++) out.add(spinner(label).getItemAtPosition(i).toString());
        return out;
    }

    private void select(String label, String option) {
        // An unknown option gives index -1, so labels and options must match exactly.
        spinner(label).setSelection(options(label).indexOf(option));
        // Selecting can change other fields, such as City showing Area, so the idle lets that run
        // before the next lookup.
        host.idle(100);
    }

    private void submitAndBackToList() {
        host.click("btnSubmit").waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvExpenses", 0) != null && host.dialog() == null);
    }

    private AttachmentViewItem attachment(int i) {
        return (AttachmentViewItem) ((ViewGroup) host.view("attachmentsContainer")).getChildAt(i);
    }

    /** Picks a file through the form's picker (file chooser or gallery), as the system's app would hand it back, and waits for its upload. */
    private AttachmentViewItem attach(String name, String option) throws Exception {
        Activity form = host.current();
        File file = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .png name gets a real 40x30 PNG so the image can be decoded; any other name gets
            // 20000 zero bytes.
            if (name.endsWith(".png")) Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[20000]);
        }
        Intent app = option.equals("btnFileDirectory") ? new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Registering a ResolveInfo for the intent makes the package manager report an app that
        // handles it, so the form can start the picker.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "picker";
        info.activityInfo.name = "picker.Picker";
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(app, info);
        // Camera and storage permissions are granted up front so the picker flow is not stopped by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        host.click("viewAttachmentsHeader").waitFor(() -> host.dialog() != null);
        // The child count taken before picking lets the wait below find exactly one new
        // attachment, at index shown.
        int shown = ((ViewGroup) host.view("attachmentsContainer")).getChildCount();
        host.view(option).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        // The started intent must have the registered action: GET_CONTENT for the file directory,
        // PICK for the photo library.
        assertEquals(app.getAction(), asked.getAction());
        // RESULT_OK with the file's URI plays the picker app's answer.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Ready when the form is current again, has one more attachment and that item reports its
        // upload finished.
        host.waitFor(() -> host.current() == form && ((ViewGroup) host.view("attachmentsContainer")).getChildCount() == shown + 1
                && attachment(shown).isFileUploaded());
        return attachment(shown);
    }

    @Test
    public void listIsNewestFirstAndOnlyPendingRowsCanBeEditedOrDeleted() {
        openList();

        assertEquals(2, rows());
        // The list is newest first, 1004 above 1003.
        assertEquals("1004", code(0));
        assertEquals("1003", code(1));
        // Row 0 (1004) has its delete and edit buttons gone, while row 1 (1003) shows delete.
        assertEquals(View.GONE, host.item("rvExpenses", 0).findViewById(R.id.iBtnDelete).getVisibility());
        assertEquals(View.GONE, host.item("rvExpenses", 0).findViewById(R.id.iBtnEdit).getVisibility());
        assertEquals(View.VISIBLE, host.item("rvExpenses", 1).findViewById(R.id.iBtnDelete).getVisibility());

        host.item("rvExpenses", 1).findViewById(R.id.iBtnDelete).performClick();
        host.idle(50).waitFor(() -> host.dialog() != null);
        assertTrue(host.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.are_you_sure_to_delete)));
        // btnAlertEnd confirms the deletion in the alert.
        host.click("btnAlertEnd").waitFor(() -> host.texts().contains("Record deleted successfully"));
        assertEquals(1, rows());

        // Leaving and reopening tile 5 reloads the list, showing the deletion was stored and not
        // only removed from the adapter.
        host.back().back().waitFor(() -> !(host.current() instanceof TimeOffActivity));
        host.item("rvDashboard", 5).performClick();
        host.idle(100).waitFor(TimeOffActivity.class).waitFor(() -> host.item("rvExpenses", 0) != null && host.dialog() == null);
        assertEquals(1, rows());
        assertEquals("1004", code(0));
    }

    @Test
    public void addedExpenseIsStoredWithItsFieldsAndListedFirst() {
        openList();
        host.click("FabAdd").waitFor(AddEditExpenseActivity.class).waitFor(() -> fields().getChildCount() > 0 && host.dialog() == null);

        // A new form gets a prefilled, disabled request code, 1006 with this seed data.
        assertEquals("1006", value("Request Code"));
        assertFalse(text("Request Code").isEnabled());
        select("Expense Item", "Fuel");
        select("Travel Type", "Outstation");
        select("City", "Lahore");
        select("Area", "Gulberg");
        text("Amount").setText("3500");
        text("Description").setText("Site visit");
        submitAndBackToList();

        assertEquals(3, rows());
        assertEquals("1006", code(0));
        // Reopening the new row through viewMain loads it into the form, so each value read back
        // proves it was stored.
        tapInRow(0, R.id.viewMain);
        assertEquals("Fuel", value("Expense Item"));
        assertEquals("Outstation", value("Travel Type"));
        assertEquals("Lahore", value("City"));
        assertEquals("Gulberg", value("Area"));
        assertEquals("3500", value("Amount"));
        assertEquals("Site visit", value("Description"));
    }

    @Test
    public void formMarksEmptyRequiredFieldsAndShowsCityAndAreaByTravelType() {
        openList();
        host.click("FabAdd").waitFor(AddEditExpenseActivity.class).waitFor(() -> fields().getChildCount() > 0 && host.dialog() == null);

        // City and Area start hidden and appear only for Outstation travel.
        assertEquals(View.GONE, field("City").getVisibility());
        assertEquals(View.GONE, field("Area").getVisibility());
        // Submitting the empty form must leave it open with errors shown.
        host.click("btnSubmit").idle(300);
        assertTrue(host.current() instanceof AddEditExpenseActivity);
        assertEquals("Required", String.valueOf(text("Amount").getError()));
        // Description shows no error, so it is not required.
        assertNull(text("Description").getError());
        // Spinners show an error by switching their background to spinner_error_background,
        // compared through the resource id the drawable was created from.
        assertEquals(R.drawable.spinner_error_background, shadowOf(spinner("Expense Item").getBackground()).getCreatedFromResId());

        select("Travel Type", "Outstation");
        assertEquals(View.VISIBLE, field("City").getVisibility());
        select("City", "Islamabad");
        assertEquals(View.VISIBLE, field("Area").getVisibility());
        // Area options follow the chosen city, for example Islamabad gives Blue Area and F-7
        // Markaz.
        assertEquals(List.of("Blue Area", "F-7 Markaz"), options("Area"));
        select("City", "Lahore");
        assertEquals(List.of("Gulberg", "Model Town"), options("Area"));
        select("Travel Type", "Local");
        assertEquals(View.GONE, field("City").getVisibility());
        assertEquals(View.GONE, field("Area").getVisibility());
    }

    @Test
    public void valuesEmptiedAfterAnOfflineSubmitAreNotSentWithTheNextOne() {
        openList();
        host.click("FabAdd").waitFor(AddEditExpenseActivity.class).waitFor(() -> fields().getChildCount() > 0 && host.dialog() == null);
        select("Expense Item", "Fuel");
        select("Travel Type", "Outstation");
        select("City", "Lahore");
        text("Amount").setText("3500");
        text("Description").setText("Site visit");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline submit.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app see no connection, so submit shows an alert instead
        // of sending.
        shadowOf(network).setActiveNetworkInfo(null);
        host.click("btnSubmit").waitFor(() -> host.dialog() != null);
        host.click("btnAlert").waitFor(() -> host.dialog() == null);
        shadowOf(network).setActiveNetworkInfo(online);

        // Description is emptied and travel set to Local, which hides City. The next submit must
        // carry neither "Site visit" nor "Lahore" from the failed attempt.
        text("Description").setText("");
        select("Travel Type", "Local");
        submitAndBackToList();
        tapInRow(0, R.id.viewMain);
        assertEquals("", value("Description"));
        // "Select value" is the spinner's placeholder, meaning no city was stored.
        assertEquals("Select value", value("City"));
    }

    @Test
    public void viewShowsTheStoredRequestReadOnlyAndEditSavesThroughUpdate() {
        openList();
        tapInRow(0, R.id.viewMain);
        assertEquals("Medical", value("Expense Item"));
        assertEquals("8000", value("Amount"));
        assertEquals("Lab tests", value("Description"));
        // In view mode submit is hidden and the inputs are disabled.
        assertEquals(View.GONE, host.view("btnSubmit").getVisibility());
        assertFalse(text("Amount").isEnabled());
        assertFalse(spinner("Expense Item").isEnabled());

        host.click("iBtnBack").waitFor(TimeOffActivity.class).waitFor(() -> host.dialog() == null);
        // Row 1 is 1003, the row whose buttons are shown.
        tapInRow(1, R.id.iBtnEdit);
        assertEquals("Fuel", value("Expense Item"));
        assertEquals("4000", value("Amount"));
        text("Amount").setText("4500");
        submitAndBackToList();

        // Still two rows, so the edit updated 1003 rather than adding a request.
        assertEquals(2, rows());
        tapInRow(1, R.id.viewMain);
        assertEquals("4500", value("Amount"));
        assertEquals("Fuel", value("Expense Item"));
    }

    @Test
    public void attachmentsUploadWithProgressAndLongPressDeletesOneBeforeSubmit() throws Exception {
        openList();
        host.click("FabAdd").waitFor(AddEditExpenseActivity.class).waitFor(() -> fields().getChildCount() > 0 && host.dialog() == null);

        AttachmentViewItem pdf = attach("receipt.pdf", "btnFileDirectory");
        AttachmentViewItem photo = attach("photo.png", "btnPhotoLibrary");
        View ring = pdf.findViewById(R.id.progressViewAttachment);
        // The ring's private "value" field is read by reflection; after the upload it must be 100
        // with the ring hidden.
        Field percent = ring.getClass().getDeclaredField("value");
        percent.setAccessible(true);
        assertEquals(100, percent.get(ring));
        assertEquals(View.GONE, ring.getVisibility());
        // The app renames uploads. A document's name ends with "_1_" plus its name, and a gallery
        // image becomes digits, "_cropped", digits and ".jpg".
        assertTrue(pdf.getFileName().endsWith("_1_receipt.pdf"));
        assertTrue(photo.getFileName(), photo.getFileName().matches("\\d+_cropped\\d+\\.jpg"));

        photo.performLongClick();
        host.idle(50).waitFor(() -> host.texts().contains("Are you sure to delete this attachment?"));
        // Confirming the delete leaves only the pdf.
        host.click("btnAlertEnd");
        assertEquals(1, ((ViewGroup) host.view("attachmentsContainer")).getChildCount());

        select("Expense Item", "Meals");
        select("Travel Type", "Local");
        text("Amount").setText("900");
        submitAndBackToList();
        tapInRow(0, R.id.viewMain);
        // Waits for the stored attachments to load into the view form; the single one must be the
        // pdf, by its uploaded name.
        host.waitFor(() -> ((ViewGroup) host.view("attachmentsContainer")).getChildCount() == 1);
        assertEquals(pdf.getFileName(), attachment(0).getFileName());
    }

    @Test
    public void tappingAnAttachmentOpensTheViewerImageInImageViewOtherFilesInWebView() throws Exception {
        openList();
        host.click("FabAdd").waitFor(AddEditExpenseActivity.class).waitFor(() -> fields().getChildCount() > 0 && host.dialog() == null);
        AttachmentViewItem png = attach("bill.png", "btnFileDirectory");
        AttachmentViewItem pdf = attach("receipt.pdf", "btnFileDirectory");

        png.performClick();
        host.idle(50).waitFor(FileViewerActivity.class);
        // The viewer receives the file URL in the "bundle" extra under "url", ending in
        // /files/tempfiles/ plus the uploaded name.
        String url = host.current().getIntent().getBundleExtra("bundle").getString("url");
        assertTrue(url, url.endsWith("/files/tempfiles/" + png.getFileName()));
        // An image is shown in imvFile with the WebView hidden.
        assertEquals(View.VISIBLE, host.view("imvFile").getVisibility());
        assertEquals(View.GONE, host.view("webView").getVisibility());
        host.click("fabBack").waitFor(AddEditExpenseActivity.class);

        pdf.performClick();
        host.idle(50).waitFor(FileViewerActivity.class);
        assertEquals(View.GONE, host.view("imvFile").getVisibility());
        String shown = shadowOf((android.webkit.WebView) host.view("webView")).getLastLoadedUrl();
        // Other files load in the WebView through the Google Docs viewer, with the file URL
        // encoded by Uri.encode as its url parameter.
        assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(
                host.current().getIntent().getBundleExtra("bundle").getString("url")), shown);
        assertTrue(shown.endsWith(Uri.encode("/files/tempfiles/" + pdf.getFileName())));
    }

    @Test
    public void oldExpenseFormOpensWithFiveSpinnersAndSubmitSaysInProgress() {
        signIn("sara.khan@example.com", "sara123");
        // ExpenseActivity is started straight from the current activity after sign-in.
        host.current().startActivity(new Intent(host.current(), ExpenseActivity.class));
        host.idle(50).waitFor(ExpenseActivity.class);

        for (String id : new String[] {"spSelectExpenseType", "spSelectpaymentType", "spSelectCurrency", "spSelectpayRoll", "spSelectPeriod"}) {
            // Each spinner must offer more than one entry; the id is the failure message.
            assertTrue(id, ((Spinner) host.view(id)).getCount() > 1);
        }
        host.click("btnSubmit");
        // Submit only shows the in_progress toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.in_progress), ShadowToast.getTextOfLatestToast());
    }
}
