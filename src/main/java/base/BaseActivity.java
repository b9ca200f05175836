/*
 * The saved language is applied before super.onCreate, so resources loaded while the screen is
 * created already use that locale.
 */
package base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.main.LocaleHelper;

/**
 * Base of the app's screens. It applies the language saved by ChangeLanguageDialog before the
 * screen is built, and lets a screen show or hide its own loading indicator.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the same file and key as AppPrefs.PREF_LANGUAGE. An empty value means no choice
        // was made, and the system language stays.
        String language = getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).getString("PREF_LANGUAGE", "");
        if (!TextUtils.isEmpty(language)) {
            new LocaleHelper(this).setLocale(this, language);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty by default; a screen with its own indicator overrides this and hideLoading.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }
}
