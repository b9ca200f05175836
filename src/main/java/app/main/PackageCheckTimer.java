/*
 * The check stops early at the first tick that finds the package: the timer cancels itself, so
 * onFinish does not follow, and the callback gets onInstalled. Otherwise the last check in
 * onFinish chooses onInstalled or onFailed. The callback is read from AppUtils.pendingCallback at
 * each event rather than kept from construction.
 */
package app.main;

import android.content.pm.PackageManager;
import android.os.CountDownTimer;

/**
 * Checks once a second, for up to 30 seconds, whether the free coin app is installed and tells
 * AppUtils.pendingCallback.
 */
public final class PackageCheckTimer extends CountDownTimer {
    public final PackageManager packageManager;
    public final String packageName;

    public PackageCheckTimer(PackageManager packageManager, String packageName) {
        // 30000 ms in total with a tick every 1000 ms, about thirty checks.
        super(30000L, 1000L);
        this.packageManager = packageManager;
        this.packageName = packageName;
    }

    public final boolean isInstalled() {
        try {
            // Flags 0 because only whether the package exists matters; NameNotFoundException means
            // it is not installed.
            this.packageManager.getPackageInfo(this.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (isInstalled()) {
            cancel();
            // With no callback set, a found package still stops the timer, and no one is told.
            if (AppUtils.pendingCallback != null) {
                AppUtils.pendingCallback.onInstalled();
            }
        }
    }

    @Override
    public final void onFinish() {
        if (AppUtils.pendingCallback != null) {
            if (isInstalled()) {
                AppUtils.pendingCallback.onInstalled();
            } else {
                AppUtils.pendingCallback.onFailed();
            }
        }
    }
}
