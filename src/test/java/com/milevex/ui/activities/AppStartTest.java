package com.milevex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milevex.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutStoredSessionTheLauncherLeadsToTheCompanyStep() {
        AppHost host = AppHost.launch().waitFor(LoginActivity.class);

        assertEquals(0, ((LoginActivity) host.current()).viewFlipper.getDisplayedChild());
        assertTrue(host.view("edtCompanyName").isShown());
        assertEquals("Continue", host.text("btnLogin"));
        host.close();
    }
}
