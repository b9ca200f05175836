/*
 * One test flips ConsentActivity's two switches and checks two stores: the app's own settings
 * prefs, read directly after each flip, and the consent Firebase Analytics wrote to its
 * measurement prefs. The analytics values are awaited with Waits.until rather than read once,
 * since they are written off the main thread. A second ConsentActivity is then built to show the
 * stored choices are read back and that switching ad user data on again updates the analytics
 * consent.
 */
package com.priverex.giveaway.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.priverex.giveaway.R;
import com.priverex.giveaway.Waits;
import com.priverex.giveaway.ui.main.setting.consent.ConsentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ConsentActivity's switches: the choice is stored, and Firebase Analytics (the real 22.1.0, its local measurement)
 * stores the consent it was handed: "non_personalized_ads" follows ad personalisation, the last digit of
 * "dma_consent_settings" ad user data. Firebase Analytics keeps its instance in statics, bound to the first app
 * that asks; another instrumentation config gives this class a sandbox of its own, so it binds to this test's app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "checked")
public class ConsentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aConsentSwitchStoresItsChoiceAndAnalyticsFollowsIt() {
        // The version tag a real build merges in from play-services-basement's manifest (Robolectric merges none).
        ApplicationInfo app = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        // A new Bundle replaces any meta-data the package already had, leaving only the version
        // key.
        app.metaData = new Bundle();
        app.metaData.putInt("com.google.android.gms.version", context.getResources().getInteger(R.integer.google_play_services_version));
        // The prefs file the app keeps its settings in, read directly to see what each switch
        // stored.
        SharedPreferences settings = context.getSharedPreferences("PREFERENCES_SETTINGS", 0);
        // The prefs file Firebase Analytics keeps its local measurement state in, where the
        // consent values land.
        SharedPreferences measurement = context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);

        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        ((CompoundButton) consent.findViewById(R.id.sw_person)).setChecked(false);
        // The default of true makes this pass only if the switch actually wrote false, not when
        // the key is missing.
        assertFalse(settings.getBoolean("PREF_FIREBASE_CONSENT_PERSON_ACTIVE", true));
        // Analytics writes its consent asynchronously, so the test waits for the value instead of
        // asserting right away.
        Waits.until(() -> "true".equals(measurement.getString("non_personalized_ads", null)));
        ((CompoundButton) consent.findViewById(R.id.sw_ad)).setChecked(false);
        // Same rule: passes only once the ad switch has stored false.
        assertFalse(settings.getBoolean("PREF_FIREBASE_CONSENT_AD_ACTIVE", true));
        Waits.until(() -> measurement.getString("dma_consent_settings", "").endsWith(":0"));

        // Reopened, the screen shows the stored choices; switching ad user data back on grants it again.
        consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        // A fresh activity shows the personalisation switch off, so the screen reads the stored
        // choice on creation.
        assertFalse(((CompoundButton) consent.findViewById(R.id.sw_person)).isChecked());
        ((CompoundButton) consent.findViewById(R.id.sw_ad)).setChecked(true);
        Waits.until(() -> measurement.getString("dma_consent_settings", "").endsWith(":1"));
        // Turning ad user data back on leaves the personalisation consent as it was.
        assertEquals("true", measurement.getString("non_personalized_ads", null));
    }
}
