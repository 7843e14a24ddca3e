/*
 * Turns incoming FCM messages into notifications that open HomeActivity with a bundle describing
 * what to show. onMessageReceived reads title, body, type, Screenid, ApplicationCode and statusid
 * from the data map. It derives a route from statusid and the screen id, then hands everything to
 * showNotification. showNotification posts only when preferences hold a non-empty security header
 * and the logged-in flag is set. The notificationId counter lives on the service instance and sets
 * which earlier notification a new one replaces.
 */
package com.milevex.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.NotificationActivityFactory;
import com.milevex.R;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.ui.activities.HomeActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Id counter shared by every message this service instance handles; showNotification cycles it
     * through 1 to 11.
     */
    private int notificationId = 0;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // A missing title or body key keeps its default here. A missing type key leaves null;
        // screenId and applicationCode are guarded below.
        String title = "FCM Title";
        String body = "FCM Body";
        String type = "";
        String applicationCode = "0";
        int screenId = 0;

        // Any exception inside the block is caught and printed, and values assigned before it are
        // kept, so a notification is still attempted. For instance, a missing statusid makes the
        // equals call throw, so type keeps the raw type key.
        try {
            Map<String, String> para = remoteMessage.getData();
            if (para.get("title") != null) title = para.get("title");
            if (para.get("body") != null) body = para.get("body");
            type = para.get("type");
            // Screenid is parsed only when present and non-empty. A non-numeric value such as
            // "abc" throws NumberFormatException, which leaves screenId at 0 and applicationCode
            // at "0".
            if (para.get("Screenid")!=null && !para.get("Screenid").isEmpty()){
                screenId = Integer.parseInt(para.get("Screenid"));}
            applicationCode = para.get("ApplicationCode");
            if (applicationCode == null || applicationCode.isEmpty()) {
                applicationCode = "0";
            }
            // statusid decides the route: "1" gives ROUTE_APPROVAL whatever the screen. "2" gives
            // ROUTE_EXPENSE when screenId is 26 and ROUTE_LEAVE otherwise. Any other value keeps
            // the type key.
            String statusIdNotificationType = para.get("statusid");
            if (statusIdNotificationType.equals("1")) {
                type = NotificationActivityFactory.ROUTE_APPROVAL;
            } else if (statusIdNotificationType.equals("2")) {
                if (screenId == 26) {
                    type = NotificationActivityFactory.ROUTE_EXPENSE;
                } else
                    type = NotificationActivityFactory.ROUTE_LEAVE;
                // For statusid "2" only the first comma-separated code is kept, so "A12,B34"
                // becomes "A12"; a code with no comma stays whole.
                String[] appCode = applicationCode.split(",");
                applicationCode = appCode[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called outside the try, so a parse failure still produces a notification, using the
        // defaults or partial values.
        showNotification(title, body, type, applicationCode, screenId);

    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void showNotification(String title, String messageBody, String type, String applicationCode, int screenId) {
        String user = AppSharedPreferences.getInstance(this).getSecurityHeader();
        boolean loggedIn = AppSharedPreferences.getInstance(this).getIsLoggedIn();

        // Without a stored non-empty security header and the logged-in flag, the message is
        // dropped and nothing is shown.
        if (null != user && !user.isEmpty() && loggedIn) {
            // Keeps the bundle's application code a non-null string for the receiving activity.
            if (applicationCode == null) {
                applicationCode = "";
            }

            Intent intent = new Intent(this, HomeActivity.class);
            // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
            // activities above it are closed, instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppBundleConstants.FROM_NOTIFICATION, true);
            bundle.putString(AppBundleConstants.TYPE, type);
            bundle.putInt(AppBundleConstants.SCREEN_ID, screenId);
            bundle.putString(AppBundleConstants.APPLICATION_CODE, applicationCode);
            // The extras are nested under AppBundleConstants.BUNDLE, so the receiver must unpack
            // that bundle before reading the type, screen id and code.
            intent.putExtra(AppBundleConstants.BUNDLE, bundle);
            // The cast truncates the millisecond clock to an int, giving each notification its own
            // request code so PendingIntents stay distinct; two messages in the same millisecond
            // would share one. FLAG_ONE_SHOT lets the intent fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The same channelId feeds both the builder and this channel. Creating a channel
                // that already exists keeps its importance, so repeating this on each message does
                // not reset user settings.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // The reset comes before the increment, so ids run 1 to 11: at 10 the next id is 11,
            // at 11 it wraps to 1, and the twelfth notification replaces the one shown with id 1.
            if (notificationId > 10) {
                notificationId = 0;
            }
            notificationManager.notify(++notificationId, notificationBuilder.build());
        }
    }
}
