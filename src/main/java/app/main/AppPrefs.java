/*
 * Typed getters and setters over one private SharedPreferences file, each opened through
 * getPreferences. Writes use apply, so a new value is seen by the next read at once while the disk
 * write finishes in the background. When a key was never written, each getter supplies its own
 * default: 0 for counts, the constants for coin prices, "" for text and false for flags. addCoins
 * reads the stored count and writes back the sum.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.Gson;
import com.priverex.giveaway.model.SpecialProductModel;

import java.util.UUID;

/**
 * The app's stored settings, all in the "PREFERENCES_SETTINGS" file. The remote settings
 * (coin prices, free coin offer, special product, Instagram URL) are written under these keys
 * by the screen that loads them; the special product is kept as its JSON.
 */
public final class AppPrefs {
    public static final String PREFERENCES_SETTINGS = "PREFERENCES_SETTINGS";
    public static final String PREF_COIN_COUNT = "PREF_COIN_COUNT";
    public static final String PREF_COINS_FOR_BASIC = "PREF_COINS_FOR_BASIC";
    public static final String PREF_COINS_FOR_PRO = "PREF_COINS_FOR_PRO";
    public static final String PREF_FIRST_LOGIN = "PREF_FIRST_LOGIN";
    public static final String PREF_FREE_COIN_TYPE = "PREF_FREE_COIN_TYPE";
    public static final String PREF_FREE_COIN_TITLE = "PREF_FREE_COIN_TITLE";
    public static final String PREF_FREE_COIN_URL = "PREF_FREE_COIN_URL";
    public static final String PREF_IMAGE_URL = "PREF_IMAGE_URL";
    public static final String PREF_FREE_COIN_PACKAGE_NAME = "PREF_FREE_COIN_PACKAGE_NAME";
    public static final String PREF_INSTAGRAM_URL = "PREF_INSTAGRAM_URL";
    public static final String PREF_SPECIAL_PRODUCT = "PREF_SPECIAL_PRODUCT";
    public static final String PREF_LANGUAGE = "PREF_LANGUAGE";
    public static final String PREF_LOGIN_COUNT = "PREF_LOGIN_COUNT";
    public static final String PREF_GIVEAWAY_MADE = "PREF_GIVEAWAY_MADE";
    public static final String PREF_UUID = "PREF_UUID";
    public static final String PREF_DARK_THEME = "PREF_DARK_THEME";
    public static final String PREF_AD_PENDING = "PREF_AD_PENDING";
    public static final String PREF_STORAGE_PERMISSION_ASKED = "PREF_STORAGE_PERMISSION_ASKED";

    // Basic coins were worth 4 coins and pro coins 6 (ConvertCoinDialog), the prices until the
    // remote settings are stored.
    public static final int DEFAULT_COINS_FOR_BASIC = 4;
    public static final int DEFAULT_COINS_FOR_PRO = 6;

    // Where the purchase screen was opened from.
    public static String paywallSource;

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
    }

    public static int getCoinCount(Context context) {
        return getPreferences(context).getInt(PREF_COIN_COUNT, 0);
    }

    public static void setCoinCount(Context context, int coinCount) {
        getPreferences(context).edit().putInt(PREF_COIN_COUNT, coinCount).apply();
    }

    /**
     * Negative amounts subtract: with 10 stored, addCoins(context, -4) stores 6.
     */
    public static void addCoins(Context context, int coins) {
        setCoinCount(context, getCoinCount(context) + coins);
    }

    public static int getCoinsForBasic(Context context) {
        // Until the remote settings write PREF_COINS_FOR_BASIC, this returns
        // DEFAULT_COINS_FOR_BASIC, which is 4.
        return getPreferences(context).getInt(PREF_COINS_FOR_BASIC, DEFAULT_COINS_FOR_BASIC);
    }

    public static int getCoinsForPro(Context context) {
        return getPreferences(context).getInt(PREF_COINS_FOR_PRO, DEFAULT_COINS_FOR_PRO);
    }

    // True while the free coin offer has not been used.
    public static boolean isFirstLogin(Context context) {
        // Defaults to false when the key was never written.
        return getPreferences(context).getBoolean(PREF_FIRST_LOGIN, false);
    }

    public static void setFirstLogin(Context context, boolean firstLogin) {
        getPreferences(context).edit().putBoolean(PREF_FIRST_LOGIN, firstLogin).apply();
    }

    // "DOWNLOAD", "AD", "FOLLOW" or "FREE".
    public static String getFreeCoinType(Context context) {
        // Returns "" until the remote settings store a type, which matches none of the four
        // values.
        return getPreferences(context).getString(PREF_FREE_COIN_TYPE, "");
    }

    public static String getFreeCoinTitle(Context context) {
        return getPreferences(context).getString(PREF_FREE_COIN_TITLE, "");
    }

    public static SpecialProductModel getSpecialProduct(Context context) {
        // With no stored JSON the string is null and Gson returns null, so callers must handle a
        // null product.
        return new Gson().fromJson(getPreferences(context).getString(PREF_SPECIAL_PRODUCT, null), SpecialProductModel.class);
    }

    public static String getSelectedLanguage(Context context) {
        return getPreferences(context).getString(PREF_LANGUAGE, "");
    }

    public static int getLoginCount(Context context) {
        return getPreferences(context).getInt(PREF_LOGIN_COUNT, 0);
    }

    public static boolean isGiveawayMade(Context context) {
        return getPreferences(context).getBoolean(PREF_GIVEAWAY_MADE, false);
    }

    /**
     * Nothing in this class sets the flag back to false.
     */
    public static void markGiveawayMade(Context context) {
        getPreferences(context).edit().putBoolean(PREF_GIVEAWAY_MADE, true).apply();
    }

    // The user's document id in Firestore.
    public static String getAndroidId(Context context) {
        // Read from the system settings each time; it is not kept in the preferences file.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // A random id made once per install, under which the purchases are gathered.
    public static String getUuid(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String uuid = preferences.getString(PREF_UUID, null);
        // The first call creates and stores the id. Later calls return the same value until the
        // app's data is cleared.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(PREF_UUID, uuid).apply();
        }
        return uuid;
    }

    public static boolean isDarkTheme(Context context) {
        return getPreferences(context).getBoolean(PREF_DARK_THEME, false);
    }

    public static void setAdPending(Context context, boolean adPending) {
        getPreferences(context).edit().putBoolean(PREF_AD_PENDING, adPending).apply();
    }
}
