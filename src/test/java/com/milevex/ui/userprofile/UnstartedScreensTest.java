/*
 * Signs in, then starts each screen with an explicit intent from whatever activity is current and
 * waits until that screen is shown. The profile screen must show the session user's name and title
 * and open a contact dialog that its close button dismisses; the about screen is only checked for
 * its labels.
 */
package com.milevex.ui.userprofile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.milevex.AppTest;
import com.milevex.ui.activities.ProfileActivity;

import java.util.Arrays;

import org.junit.Test;

/** Screens the manifest declares but no code starts, opened as the system would open them. */
public class UnstartedScreensTest extends AppTest {

    private void open(Class<? extends Activity> screen) {
        signIn("sara.khan@example.com", "sara123");
        host.current().startActivity(new Intent(host.current(), screen));
        host.waitFor(screen);
    }

    @Test
    public void profileScreenShowsTheSessionUserAndItsContactDialog() {
        open(ProfileActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("Sara Khan", "Engineering Manager at Milevex Demo")));

        host.click("imvContact").waitFor(() -> host.dialog() != null);
        assertTrue(host.texts().containsAll(Arrays.asList("+92 300 1110002", "sara.khan@example.com", "Karachi")));
        host.click("btnContactClose");
        assertNull(host.dialog());
    }

    @Test
    public void aboutProfileScreenOpensWithItsLabels() {
        open(AboutProfileActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("Joining date", "Type", "Date", "Amount")));
    }
}
