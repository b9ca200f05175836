/*
 * Loops a video: when playback ends, it sets the same uri again on the owner's VideoView and
 * starts it. The VideoView is chosen by mode: 0 is a CustomDialogFragment, 1 an InstagramDialog,
 * and any other value a HowToUseVideoActivity.
 */
package v6;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.priverex.giveaway.ui.dialog.CustomDialogFragment;
import com.priverex.giveaway.ui.dialog.InstagramDialog;
import com.priverex.giveaway.ui.main.setting.HowToUseVideoActivity;

/**
 * Plays the owner's video again from the uri when it ends, so it loops. Modes as in
 * PreparedListener.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;
    public final Uri uri;
    public final int mode;

    public CompletionListener(Object owner, Uri uri, int mode) {
        this.owner = owner;
        this.uri = uri;
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoView videoView;
        // The owner is cast by mode, so a mode that doesn't match the owner's class throws
        // ClassCastException at completion, not at construction.
        switch (this.mode) {
            case 0:
                videoView = ((CustomDialogFragment) this.owner).videoView;
                break;
            case 1:
                videoView = ((InstagramDialog) this.owner).videoView;
                break;
            default:
                videoView = ((HowToUseVideoActivity) this.owner).videoView;
                break;
        }
        videoView.setVideoURI(this.uri);
        videoView.start();
    }
}
