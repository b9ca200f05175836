/*
 * Starts the owner's VideoView once the MediaPlayer has prepared its video. It uses the same mode
 * numbers as CompletionListener, and any mode other than 0 or 1 is taken as HowToUseVideoActivity.
 */
package v6;

import android.media.MediaPlayer;

import com.priverex.giveaway.ui.dialog.CustomDialogFragment;
import com.priverex.giveaway.ui.dialog.InstagramDialog;
import com.priverex.giveaway.ui.main.setting.HowToUseVideoActivity;

/**
 * Starts the owner's video once it is prepared. Mode 0: CustomDialogFragment, 1: InstagramDialog,
 * 2: HowToUseVideoActivity.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object owner;
    public final int mode;

    public PreparedListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Each case returns at once. The owner must be of the class its mode names, or the cast
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((CustomDialogFragment) this.owner).videoView.start();
                return;
            case 1:
                ((InstagramDialog) this.owner).videoView.start();
                return;
            default:
                ((HowToUseVideoActivity) this.owner).videoView.start();
                return;
        }
    }
}
