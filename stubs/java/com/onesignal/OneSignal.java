// Stand-in for the OneSignal 4.x SDK (the real one contacts api.onesignal.com from Application.onCreate and
// keeps retrying): keeps the settings the app gives it and hands an opened notification, which only a test
// produces (openNotificationForTest), to the app's handler.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static String appId;
    private static Context appContext;
    private static boolean unsubscribeWhenNotificationsDisabled;
    private static boolean locationShared = true;
    private static OSNotificationOpenedHandler notificationOpenedHandler;

    private OneSignal() {
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
        unsubscribeWhenNotificationsDisabled = unsubscribe;
    }

    public static void setLocationShared(boolean shared) {
        locationShared = shared;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /** Test hook: the user opens a notification; the app's handler gets it. */
    public static void openNotificationForTest(OSNotificationOpenedResult result) {
        // With no handler set, the open is dropped here, whereas the real SDK holds opened
        // notifications and delivers them once a handler is set.
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(result);
        }
    }
}
