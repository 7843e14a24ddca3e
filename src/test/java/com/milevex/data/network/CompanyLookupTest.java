/*
 * Checks the app's company lookup end to end. lookUp fires NetworkController's request and pumps
 * the main looper until this test, registered on the default EventBus, receives a SingleDataEvent.
 * The test registers before its first lookup and unregisters at the end.
 */
package com.milevex.data.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.milevex.AppTest;
import com.milevex.TestServer;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.CompanyBaseUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The company lookup through the app's own NetworkController against the stubs/ server. */
public class CompanyLookupTest extends AppTest {

    private SingleDataEvent<?> result;

    @Subscribe
    public void onEvent(SingleDataEvent<?> event) {
        result = event;
    }

    private SingleDataEvent<?> lookUp(String company) throws InterruptedException {
        // The field is cleared before each request, so the loop ends on the first event delivered
        // after it.
        result = null;
        NetworkController.getInstance().getBaseUrlsByCompanyName(company);
        // After 10 s the loop gives up and returns null, which fails the test at the first use of
        // the result.
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void seedCompanyGivesItsUrlsAndAnUnknownOneFails() throws Exception {
        EventBus.getDefault().register(this);
        String server = TestServer.url();

        SingleDataEvent<?> found = lookUp(COMPANY);
        assertTrue(found.getStatus());
        assertEquals(server, ((CompanyBaseUrls) found.data).instanceAPIURL);
        assertEquals(server, ((CompanyBaseUrls) found.data).instanceFileServerURL);

        SingleDataEvent<?> unknown = lookUp("Nobody Ltd");
        assertFalse(unknown.getStatus());
        assertEquals(22, unknown.getEventId());
        EventBus.getDefault().unregister(this);
    }
}
