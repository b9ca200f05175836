/*
 * Checks the push wiring. Opening a OneSignal notification must start SplashActivity with exactly
 * the new-task and reorder-to-front flags. MyFirebaseMessagingService must pass the Firebase
 * messaging token to Adjust both when the service is created and when onNewToken is called. Each
 * test reads the token back from Adjust's stored preferences, not from the service.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.adjust.sdk.SharedPreferencesManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.priverex.giveaway.fcm.MyFirebaseMessagingService;
import com.priverex.giveaway.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: an opened notification starts the app; the messaging token reaches Adjust. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push token Adjust keeps (its preferences "adjust_preferences", key "push_token"). */
    private String adjustPushToken() {
        return SharedPreferencesManager.getDefaultInstance(app).getPushToken();
    }

    @Test
    public void openingANotificationStartsSplash() {
        // An empty opened result is enough, because only the launch intent is checked.
        OneSignal.openNotificationForTest(new OSNotificationOpenedResult());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags());
    }

    @Test
    public void creatingTheServiceHandsTheTokenToAdjust() {
        // The token is set before create, because the service fetches it while being created; it
        // is only delivered once the main looper is idled.
        FirebaseMessaging.setTokenForTest("token-on-create");
        Robolectric.buildService(MyFirebaseMessagingService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-on-create", adjustPushToken());
    }

    @Test
    public void aNewTokenGoesToAdjust() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The work started during create is drained first, so the only token written afterwards is
        // the one passed to onNewToken.
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion follows with no idle, so the token passed here must be stored
        // synchronously.
        service.onNewToken("token-new");
        assertEquals("token-new", adjustPushToken());
    }
}
