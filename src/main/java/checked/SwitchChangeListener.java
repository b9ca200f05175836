/*
 * Each switch change is written to the shared settings file under a key chosen by mode.
 * ConsentActivity.applyConsent then reads the stored choices and passes them on, so both switches'
 * current values go out each time.
 */
package checked;

import android.content.Context;
import android.widget.CompoundButton;

import com.priverex.giveaway.ui.main.setting.consent.ConsentActivity;

/**
 * ConsentActivity's switches. Mode 0 stores the ad user data choice, mode 1 the ad
 * personalisation choice; then the stored choices are handed to analytics.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ConsentActivity activity;
    public final int mode;

    public SwitchChangeListener(ConsentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any mode other than 0 picks the personalisation key.
        String key = this.mode == 0 ? "PREF_FIREBASE_CONSENT_AD_ACTIVE" : "PREF_FIREBASE_CONSENT_PERSON_ACTIVE";
        // apply updates the in-memory preferences at once, so applyConsent reads the new value
        // even before it reaches disk.
        this.activity.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit().putBoolean(key, isChecked).apply();
        ConsentActivity.applyConsent(this.activity);
    }
}
