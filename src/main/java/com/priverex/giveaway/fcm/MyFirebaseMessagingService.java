package com.priverex.giveaway.fcm;

import listeners.TokenCompleteListener;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.Util;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final int TOKEN_LISTENER_MODE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Asks for the current token every time the service is created, not only when onNewToken
        // fires; the listener receives this service and TOKEN_LISTENER_MODE.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new TokenCompleteListener(this, TOKEN_LISTENER_MODE));
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);

        Adjust.setPushToken(token, getApplicationContext());
    }

    /**
     * Messages whose data map is empty skip the Adjust payload check; only messages carrying data
     * reach Util.
     */
    @Override
    public final void onMessageReceived(final RemoteMessage message) {
        super.onMessageReceived(message);

        if (!message.getData().isEmpty()) {
            Util.isAdjustUninstallDetectionPayload(message.getData());
        }
    }
}
