/*
 * Exercises the dashboard after signIn: opening a tile by position, the exit dialog that back
 * shows, and the sign-out tile, whose effect is checked across a simulated restart.
 */
package com.milevex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.milevex.AppHost;
import com.milevex.AppTest;

import org.junit.Test;

/** The dashboard's tiles, its exit question and signing out. */
public class DashboardTest extends AppTest {

    @Test
    public void tileOpensItsScreenWithItsKey() {
        openTile(7).waitFor(TimeOffActivity.class);

        assertEquals(7, host.current().getIntent().getBundleExtra("bundle").getInt("fragment_key"));
    }

    @Test
    public void backAsksAndOnlyYesCloses() {
        signIn("sara.khan@example.com", "sara123");
        host.back().waitFor(() -> host.dialog() != null);
        assertTrue(host.texts().contains("Do you really want to exit?"));

        // The activity is kept before the clicks, so finishing is checked on that same instance.
        Activity home = host.current();
        host.click("btnAlertStart");
        assertFalse(home.isFinishing());
        host.back().waitFor(() -> host.dialog() != null).click("btnAlertEnd");
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutTileSignsOutForTheNextStartToo() throws Exception {
        openTile(11).waitFor(LoginActivity.class);
        // close and newProcess reset the host, the singletons and the server, so only data the app
        // stored carries into the next launch.
        host.close();
        newProcess();

        // The check is reaching LoginActivity rather than HomeActivity; waitFor throws after 20 s
        // otherwise.
        host = AppHost.launch().waitFor(LoginActivity.class);
    }
}
