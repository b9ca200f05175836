/*
 * Plays a bundled how-to video full screen and closes on the dismiss button or on back. onCreate
 * reads the giveaway flag from AppPrefs, which onBackPressed later uses to decide whether
 * RESULT_OK is returned. It then sizes the video above the navigation bar and hands the prepared
 * and completion events to the v6 listeners. ButterKnife.bind must follow setContentView so that
 * videoView is set before it is used.
 */
package com.priverex.giveaway.ui.main.setting;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.FirebaseManager;

import v6.CompletionListener;
import v6.PreparedListener;

public class HowToUseVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.how_to_use_video_imb_close)
    public ImageButton btnClose;
    /**
     * Read once in onCreate; it stays false until then.
     */
    public boolean giveawayMade = false;
    @BindView(R.id.how_to_use_video_video)
    public VideoView videoView;

    @OnClick
    public void onDismissClicked() {
        // Dismissing takes the same path as back, so the result rule applies to both.
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // RESULT_OK goes back only when giveawayMade is false. Otherwise no result is set
        // here.
        if (!this.giveawayMade) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_how_to_use_video);
        ButterKnife.bind(this);
        this.giveawayMade = AppPrefs.isGiveawayMade(this);
        AppUtils.setTransparentStatusBar(this);
        // The cast assumes the VideoView sits in a ConstraintLayout; the bottom margin keeps the
        // video clear of the navigation bar.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.videoView.getLayoutParams();
        layoutParams.bottomMargin = AppUtils.getNavigationBarHeight(this);
        this.videoView.setLayoutParams(layoutParams);
        this.videoView.setTransitionName(getString(R.string.transition_name));
        // Bundled how-to video, addressed by its resource id
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.how_to_use);
        this.videoView.setVideoURI(videoUri);
        this.videoView.seekTo(1);
        // A transparent video surface.
        this.videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        this.videoView.setOnPreparedListener(new PreparedListener(this, 2));
        this.videoView.setOnCompletionListener(new CompletionListener(this, videoUri, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is logged on each resume, so returning to the screen counts as another view.
        FirebaseManager.instance.logScreenView(this, "HowToVideoPlayingPage");
    }
}
