/*
 * Sets up push notifications and AppsFlyer tracking once per process, before any activity starts.
 * OneSignal gets its app id, drops the subscription when notifications are off and shares no
 * location, and a tap on a notification opens SplashActivity.
 */
package com.priverex.giveaway.base;

import android.app.Application;
import android.content.Intent;

import com.appsflyer.AppsFlyerLib;
import com.priverex.giveaway.ui.SplashActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        String appsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY";
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.initWithContext(this);
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.setLocationShared(false);
        AppsFlyerLib.getInstance().init(appsFlyerDevKey, null, this);
        AppsFlyerLib.getInstance().start(this);
        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {

            @Override
            public final void notificationOpened(OSNotificationOpenedResult result) {
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                // NEW_TASK is required because the start comes from the application context, not
                // an activity; REORDER_TO_FRONT brings a running SplashActivity forward instead of
                // stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                App.this.startActivity(intent);
            }
        });
    }
}
