/*
 * Stand-in for Firebase's messaging service, which needs Google's service and can't be had here:
 * a plain Service whose onMessageReceived is called by whoever delivers a message (the host, or
 * a test) with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
