// Stand-in for OneSignal 4.x's OSNotificationOpenedResult: what OneSignal hands the opened handler (the app reads
// nothing from it).
package com.onesignal;

/**
 * Empty here, whereas the real result carries the notification and its action.
 */
public class OSNotificationOpenedResult {
}
