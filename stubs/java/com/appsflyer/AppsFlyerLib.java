// Stand-in for the AppsFlyer SDK's AppsFlyerLib (the real one contacts AppsFlyer's servers on start): keeps the
// dev key and records the logged in-app events in memory, where a test reads them (eventsForTest).
package com.appsflyer;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    /**
     * Records the event whether or not start ran and sends nothing, whereas the SDK delivers
     * logged events to its servers.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new AbstractMap.SimpleEntry<String, Map<String, Object>>(eventName, eventValues));
    }

    /** Test hook: the events logged so far, name and values, oldest first. */
    public static List<Map.Entry<String, Map<String, Object>>> eventsForTest() {
        return INSTANCE.events;
    }
}
