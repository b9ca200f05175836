/*
 * Starts the app: it bumps a stored login count, reads the settings/version document once from
 * Firestore, copies its values into the settings preferences, and only then opens MainActivity.
 * The read is asynchronous, so the splash stays until the listener runs, and a failed or missing
 * document still leads on without saving.
 */
package com.priverex.giveaway.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;
import com.priverex.giveaway.model.response.FreeCoinModel;
import com.priverex.giveaway.model.response.VersionCheckModel;
import com.priverex.giveaway.ui.main.MainActivity;

import java.util.Locale;

import app.main.AppPrefs;
import app.main.FirebaseManager;
import base.BaseActivity;

/**
 * The launcher. BaseActivity applies the saved language; this counts the login, stores the remote
 * settings (settings/version) where AppPrefs and the screens read them, and opens MainActivity,
 * also when the settings could not be read.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences(AppPrefs.PREFERENCES_SETTINGS, MODE_PRIVATE);
        // Counts every creation of this activity, so a recreated splash screen also counts as a
        // login.
        preferences.edit().putInt(AppPrefs.PREF_LOGIN_COUNT, AppPrefs.getLoginCount(this) + 1).apply();
        FirebaseManager.instance.firestore.collection("settings").document("version").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        // On failure or a missing document the previously saved settings stay as
                        // they were.
                        if (task.isSuccessful() && task.getResult().exists()) {
                            saveSettings(task.getResult().toObject(VersionCheckModel.class));
                        }
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Writes all values through one editor and applies them together; if freeCoin is absent its
     * keys keep their earlier values.
     */
    public void saveSettings(VersionCheckModel settings) {
        SharedPreferences.Editor editor = getSharedPreferences(AppPrefs.PREFERENCES_SETTINGS, MODE_PRIVATE).edit();
        editor.putInt(AppPrefs.PREF_COINS_FOR_BASIC, settings.getCoinForBasic());
        editor.putInt(AppPrefs.PREF_COINS_FOR_PRO, settings.getCoinForPro());
        editor.putString(AppPrefs.PREF_INSTAGRAM_URL, settings.getInstagramUrl());
        FreeCoinModel freeCoin = settings.getFreeCoin();
        if (freeCoin != null) {
            // The title is picked for the language the app shows: the chosen one, or the device
            // language when none is saved (null or empty).
            String language = AppPrefs.getSelectedLanguage(this);
            if (TextUtils.isEmpty(language)) {
                language = Locale.getDefault().getLanguage();
            }
            editor.putString(AppPrefs.PREF_FREE_COIN_TYPE, freeCoin.getType());
            editor.putString(AppPrefs.PREF_FREE_COIN_TITLE, freeCoin.getFreeCoinTitle(language));
            editor.putString(AppPrefs.PREF_FREE_COIN_URL, freeCoin.getUrl());
            editor.putString(AppPrefs.PREF_IMAGE_URL, freeCoin.getImageUrl());
            editor.putString(AppPrefs.PREF_FREE_COIN_PACKAGE_NAME, freeCoin.getPackageName());
        }
        // Stored as JSON so it can be read back as one object; writing null removes the key, so a
        // product that disappears from the settings is cleared.
        editor.putString(AppPrefs.PREF_SPECIAL_PRODUCT, settings.getSpecialProduct() != null ? new Gson().toJson(settings.getSpecialProduct()) : null);
        editor.apply();
    }
}
