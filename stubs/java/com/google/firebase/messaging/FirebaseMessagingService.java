// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service base class. Nothing pushes here;
// a test delivers a token or a message by calling onNewToken / onMessageReceived on the service it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
