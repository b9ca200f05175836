/*
 * One listener class serves two dialog buttons, chosen by mode when it is built; the which
 * argument is ignored.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.priverex.giveaway.ui.giveaway.GiveawayActivity;

/**
 * Mode 0: the giveaway's "finish" button, which leaves the draw. Mode 1: the permission dialog's
 * OK, which opens the app's settings, where a refused permission can be granted.
 */
public final class BackPressDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public BackPressDialogListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any mode other than 0 takes the settings branch, and mode 0 needs the activity to be a
        // GiveawayActivity, or the cast throws.
        if (mode == 0) {
            GiveawayActivity.callSuperOnBackPressed((GiveawayActivity) activity);
        } else {
            openAppSettings(activity);
        }
    }

    public static void openAppSettings(Activity activity) {
        // The package URI names this app, so the settings page opens on its own details screen.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
