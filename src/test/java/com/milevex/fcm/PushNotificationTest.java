/*
 * Feeds data messages straight into the app's messaging service and inspects what it posts.
 * deliver builds the payload, clears earlier notifications and returns those posted, while routed
 * reads the bundle that a notification's tap intent carries without sending it. One test sends the
 * tap and follows it through HomeActivity to the approval detail. Another checks that nothing is
 * posted while signed out and how statusid and the code steer the routing. The third calls the
 * routing factory directly for each type.
 */
package com.milevex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.milevex.AppTest;
import com.milevex.AppUtils.NotificationActivityFactory;
import com.milevex.ui.activities.HomeActivity;
import com.milevex.ui.activities.TimeOffActivity;
import com.milevex.ui.approval.ApprovalDetailActivity;
import com.milevex.ui.timeoff.TimeOffActionsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A data message as the host delivers it: the notification it posts and the screen its tap opens. */
public class PushNotificationTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;

    private List<Notification> deliver(String statusId, String screenId, String code) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Leave request");
        data.put("body", "Ali Raza applied for leave");
        data.put("type", "leave");
        data.put("Screenid", screenId);
        data.put("ApplicationCode", code);
        data.put("statusid", statusId);
        // The service is built once per test and reused, so consecutive deliveries go through the
        // same instance.
        if (service == null) service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first makes the returned list hold only this message's notifications.
        manager.cancelAll();
        try {
            Thread.sleep(2); // messages come at distinct instants, as on a device
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        return shadowOf(manager).getAllNotifications();
    }

    private static Bundle routed(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getBundleExtra("bundle");
    }

    @Test
    public void approvalMessageTapOpensTheRequestsDetail() throws Exception {
        signIn("sara.khan@example.com", "sara123");
        List<Notification> posted = deliver("1", "164", "C01,E003,107");

        assertEquals(1, posted.size());
        assertEquals("Leave request", shadowOf(posted.get(0)).getContentTitle());
        assertEquals(HomeActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // send fires the wrapped intent for HomeActivity; the host's following steps pick up that
        // start and what the app opens after it.
        posted.get(0).contentIntent.send();
        host.waitFor(ApprovalDetailActivity.class).waitFor(() -> host.texts().contains("Cousin's wedding"));
        assertEquals("Leave Application", host.text("tvMainTextInTitleBar"));
        assertTrue(host.texts().contains("Ali Raza"));
        host.back().waitFor(HomeActivity.class);
    }

    @Test
    public void statusTwoRoutesByScreenWithTheFirstCodeAndSignedOutPostsNothing() {
        // Sent before signIn, with nobody signed in, the message yields an empty list.
        assertTrue(deliver("1", "164", "C01,E003,107").isEmpty());

        signIn("ali.raza@example.com", "ali123");
        // With statusid 2 the type follows Screenid and only the first comma-separated code is
        // kept: screen 26 with "1002,x" gives type expense and code 1002.
        List<Notification> posted = deliver("2", "26", "1002,x");
        assertEquals("expense", routed(posted.get(0)).getString("type"));
        assertEquals("1002", routed(posted.get(0)).getString("application_code"));
        posted = deliver("2", "164", "107,E003");
        // Screen 164 gives leave with code 107, and the screen id travels under the key sceen_id.
        assertEquals("leave", routed(posted.get(0)).getString("type"));
        assertEquals(164, routed(posted.get(0)).getInt("sceen_id"));
        assertEquals("107", routed(posted.get(0)).getString("application_code"));
    }

    @Test
    public void factoryRoutesEachTypeToItsScreen() {
        NotificationActivityFactory factory = new NotificationActivityFactory();

        Intent leave = factory.getActivityIntent(app, "leave", "107", 164);
        assertEquals(TimeOffActionsActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals(0, leave.getBundleExtra("bundle").getInt("fragment_key"));
        assertEquals(12, leave.getBundleExtra("bundle").getInt("screen_mode"));
        assertEquals("107", leave.getBundleExtra("bundle").getString("application_code"));

        // approval passes the whole comma-separated code through, unlike the status-2 path above,
        // which keeps only its first part.
        Intent approval = factory.getActivityIntent(app, "approval", "C01,E003,107", 164);
        assertEquals(ApprovalDetailActivity.class.getName(), approval.getComponent().getClassName());
        assertEquals(164, approval.getBundleExtra("bundle").getInt("sceen_id"));
        assertEquals("C01,E003,107", approval.getBundleExtra("bundle").getString("application_code"));

        Intent expense = factory.getActivityIntent(app, "expense", "1002", 26);
        // expense and payslip both open TimeOffActivity and differ by fragment_key; payslip also
        // sets from_notification.
        Intent payslip = factory.getActivityIntent(app, "payslip", "", 0);
        assertEquals(TimeOffActivity.class.getName(), expense.getComponent().getClassName());
        assertEquals(5, expense.getBundleExtra("bundle").getInt("fragment_key"));
        assertEquals(TimeOffActivity.class.getName(), payslip.getComponent().getClassName());
        assertEquals(4, payslip.getBundleExtra("bundle").getInt("fragment_key"));
        assertTrue(payslip.getBundleExtra("bundle").getBoolean("from_notification"));

        // An unknown type yields null instead of an intent.
        assertNull(factory.getActivityIntent(app, "news", "1", 0));
    }
}
