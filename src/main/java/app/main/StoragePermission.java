/*
 * Picks one of four callback branches from the Android version, the current grant, the system's
 * rationale flag and a stored "already asked" flag. The stored flag is what separates "never
 * asked" from "refused for good", because shouldShowRequestPermissionRationale is false in both
 * cases.
 */
package app.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Decides how to go on with the storage permission; the callback makes the request itself.
 */
public final class StoragePermission {

    /**
     * Implemented by the screen, which makes the actual request from onFirstLaunch or
     * showRationale. Each call of requestStoragePermission invokes exactly one of these methods.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void showRationale();

        void onFirstLaunch();
    }

    /**
     * Granted (always from Android 11 on, where the app writes to its own folders): onGranted.
     * Refused once: showRationale. Never asked: onFirstLaunch. Refused for good: onDenied.
     */
    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        // The version check comes first, so from Android 11 on the permission state is not
        // consulted at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.showRationale();
        } else {
            SharedPreferences preferences = activity.getSharedPreferences(AppPrefs.PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
            if (!preferences.getBoolean(AppPrefs.PREF_STORAGE_PERMISSION_ASKED, false)) {
                // The flag is stored before onFirstLaunch runs, so a later call that reaches this
                // branch goes to onDenied.
                preferences.edit().putBoolean(AppPrefs.PREF_STORAGE_PERMISSION_ASKED, true).apply();
                callback.onFirstLaunch();
            } else {
                callback.onDenied();
            }
        }
    }
}
