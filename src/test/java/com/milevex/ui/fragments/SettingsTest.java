/*
 * Drives the settings screen behind dashboard tile 8: the email and phone notification switches,
 * and the profile photo. The photo is picked through a registered gallery app, goes through a crop
 * and upload, and is saved with btnUpdate. update waits for the "Updated successfully" toast and
 * then resets toasts, so a later wait cannot match an old one. Checks go through AppSession's user
 * data and security header, the file served back by the server, and a fresh start after
 * newProcess. The failure test stops TestServer during the upload and starts a fresh one before
 * updating.
 */
package com.milevex.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;

import com.milevex.AppHost;
import com.milevex.AppTest;
import com.milevex.TestServer;
import com.milevex.data.AppSession;
import com.milevex.ui.activities.HomeActivity;
import com.milevex.ui.activities.TimeOffActivity;
import com.milevex.ui.userprofile.PersonalProfileActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Tile 8: notification switches and the profile photo. */
public class SettingsTest extends AppTest {

    private SwitchCompat email() {
        return (SwitchCompat) host.view("switchEmailNotis");
    }

    private SwitchCompat phone() {
        return (SwitchCompat) host.view("switchPhoneNotis");
    }

    private void update() {
        host.click("btnUpdate").waitFor(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting makes the next update wait for a new toast.
        ShadowToast.reset();
    }

    @Test
    public void savedSwitchesComeBackOnReload() {
        // Ready once the email switch has loaded as checked and no dialog shows; this user starts
        // with email on and phone off.
        openTile(8).waitFor(() -> email().isChecked() && host.dialog() == null);
        assertFalse(phone().isChecked());
        assertEquals("sara.khan@example.com", host.text("edtUserEmail"));

        email().setChecked(false);
        phone().setChecked(true);
        update();
        host.back().waitFor(HomeActivity.class);
        // Reopening dashboard position 8 loads the switches again instead of reusing the screen.
        host.item("rvDashboard", 8).performClick();
        host.waitFor(TimeOffActivity.class).waitFor(() -> phone().isChecked());
        assertFalse(email().isChecked());
    }

    /** Opens the settings and picks a photo from the gallery, which the crop hands back; offline: no server meanwhile. */
    private File pickPhoto(boolean offline) throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = Files.newOutputStream(picked.toPath())) {
            // An 8x8 PNG gives the pick a real image to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo galleryApp = new ResolveInfo();
        galleryApp.activityInfo = new ActivityInfo();
        galleryApp.activityInfo.packageName = "gallery";
        galleryApp.activityInfo.name = "gallery.Pick";
        // The ResolveInfo lets the gallery pick intent resolve, so the screen can start it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(gallery, galleryApp);

        openTile(8).waitFor(() -> email().isChecked() && host.dialog() == null);
        // Stopping the server after the screen has loaded means only the photo upload finds no
        // server.
        if (offline) TestServer.fresh().stop();
        host.click("imvPictureEdit").waitFor(() -> host.dialog() != null);
        host.view("btnPhotoLibrary").performClick();
        ShadowActivity screen = shadowOf(host.current());
        // Answers the gallery request with the picked file's URI.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // Waits for the dialog that follows the pick to appear and then close before returning.
        host.waitFor(() -> host.dialog() != null).waitFor(() -> host.dialog() == null);
        return picked;
    }

    @Test
    public void pickedPhotoIsCroppedUploadedSavedAndKeptForTheNextStart() throws Exception {
        File picked = pickPhoto(false);
        update();

        String photo = AppSession.getInstance().getUserData().mPicture;
        try (InputStream served = new URL(AppSession.getInstance().getFileBaseUrl("Profile") + photo).openStream()) {
            // The bytes served under the Profile file URL plus the stored name must equal the
            // picked file's bytes.
            assertArrayEquals(Files.readAllBytes(picked.toPath()), served.readAllBytes());
        }
        host.back().waitFor(HomeActivity.class).click("imvPersonImage").waitFor(PersonalProfileActivity.class)
                .waitFor(() -> host.text("tvDob").equals("Jul 23, 1984"));
        // After the profile screen loads, the security header must name the same picture as the
        // user data.
        assertEquals(photo, AppSession.getInstance().getUserSecurityHeader().mPicture);
        host.close();
        newProcess();

        host = AppHost.launch().waitFor(HomeActivity.class);
        assertEquals(photo, AppSession.getInstance().getUserData().mPicture);
        // The job title is also expected to come back after the restart.
        assertEquals("Engineering Manager at Milevex Demo", AppSession.getInstance().getUserData().mJobTitle);
    }

    @Test
    public void photoWhoseUploadFailedIsNotSavedAsThePicture() throws Exception {
        // the connection is lost while the photo is uploaded, and back when the user updates
        pickPhoto(true);
        // A fresh server is started so that only the update reaches it.
        TestServer.fresh();
        update();

        // Both the user data and the security header keep an empty picture.
        assertEquals("", AppSession.getInstance().getUserData().mPicture);
        assertEquals("", AppSession.getInstance().getUserSecurityHeader().mPicture);
    }
}
