/*
 * Serves as the button handler of two dialogs on the result screen, with the mode choosing the
 * action; both act on the fragment's activity. The pressed button's index is not read.
 */
package tasks;

import android.content.DialogInterface;

import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

import dialogs.BackPressDialogListener;

/**
 * Mode 0: the permission dialog's OK opens the app's settings. Mode 1: "finish giveaway" closes
 * the giveaway screen.
 */
public final class DialogActionTask implements DialogInterface.OnClickListener {
    public final ResultGiveawayFragment fragment;
    public final int mode;

    public DialogActionTask(ResultGiveawayFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (mode == 0) {
            // The giveaway screen stays open underneath while the settings are shown.
            BackPressDialogListener.openAppSettings(fragment.activity);
        } else {
            // Any mode but 0 finishes the activity.
            fragment.activity.finish();
        }
    }
}
