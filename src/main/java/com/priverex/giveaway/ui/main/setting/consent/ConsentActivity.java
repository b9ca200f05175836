/*
 * Shows two switches for ad-data and ad-personalization consent, each initialised from a boolean
 * in the "PREFERENCES_SETTINGS" shared preferences that defaults to true when unset. applyConsent
 * reads the same two keys to build a Firebase Analytics consent map. It then hands the map to the
 * FirebaseAnalytics held on FirebaseManager.instance. The preference names must match exactly in
 * both places, or the switches and the applied consent drift apart.
 */
package com.priverex.giveaway.ui.main.setting.consent;

import checked.SwitchChangeListener;

import app.main.FirebaseManager;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.priverex.giveaway.R;

import java.util.EnumMap;
import java.util.Map;

import base.BaseActivity;

public class ConsentActivity extends BaseActivity {

    @BindView(R.id.sw_ad)
    SwitchCompat swAd;

    @BindView(R.id.sw_person)
    SwitchCompat swPerson;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        ButterKnife.bind(this);

        getWindow().setStatusBarColor(Color.WHITE);
        // On first run, with no stored value, both switches start checked.
        swAd.setChecked(getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).getBoolean("PREF_FIREBASE_CONSENT_AD_ACTIVE", true));
        swPerson.setChecked(getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).getBoolean("PREF_FIREBASE_CONSENT_PERSON_ACTIVE", true));

        // Listeners are attached only after setChecked, so restoring the saved state does not fire
        // them; the second argument is 0 for the ad switch and 1 for the personalization switch.
        swAd.setOnCheckedChangeListener(new SwitchChangeListener(this,0));
        swPerson.setOnCheckedChangeListener(new SwitchChangeListener(this,1));
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        finish();
    }

    public static void applyConsent(ConsentActivity activity) {
        // Each call builds a fresh map with all four consent types, so the result reflects only
        // the current preferences. Analytics and ad storage are always granted.
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        // For example, a stored false gives DENIED, while a stored true or a missing key gives
        // GRANTED.
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, activity.getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).getBoolean("PREF_FIREBASE_CONSENT_AD_ACTIVE", true) ? FirebaseAnalytics.ConsentStatus.GRANTED :  FirebaseAnalytics.ConsentStatus.DENIED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, activity.getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).getBoolean("PREF_FIREBASE_CONSENT_PERSON_ACTIVE", true) ? FirebaseAnalytics.ConsentStatus.GRANTED :  FirebaseAnalytics.ConsentStatus.DENIED);
        // Lazily create the shared FirebaseAnalytics instance
        FirebaseManager manager = FirebaseManager.instance;
        if (manager.analytics == null) {
            manager.analytics = FirebaseAnalytics.getInstance(activity);
        }
        manager.analytics.setConsent(consentSettings);
    }
}
