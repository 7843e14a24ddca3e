/*
 * With no stored session, the launcher should end on LoginActivity at the flipper's first page,
 * with the company field shown and the button reading Continue.
 */
package com.milevex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milevex.AppHost;
import com.milevex.AppTest;

import org.junit.Test;

public class AppStartTest extends AppTest {

    @Test
    public void withoutStoredSessionTheLauncherLeadsToTheCompanyStep() {
        host = AppHost.launch().waitFor(LoginActivity.class);

        assertEquals(0, ((LoginActivity) host.current()).viewFlipper.getDisplayedChild());
        assertTrue(host.view("edtCompanyName").isShown());
        assertEquals("Continue", host.text("btnLogin"));
    }
}
