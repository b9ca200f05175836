/*
 * Each instance belongs to one VideoHolder, so the shared element is always that holder's
 * videoView. The activity comes from the clicked view's context, which must be an Activity or the
 * cast fails.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.main.how_to_use.HowToUseAdapter;
import com.priverex.giveaway.ui.main.setting.HowToUseVideoActivity;

/**
 * The how-to video tile: opens the video screen, the tile's image growing into the player.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final HowToUseAdapter.VideoHolder holder;

    public VideoClickListener(HowToUseAdapter.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) view.getContext();
        // The next screen finds its shared view by this transition name, so both sides must use
        // the same string for the image to grow into the player.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, this.holder.videoView, activity.getString(R.string.transition_name));
        activity.startActivity(new Intent(activity, HowToUseVideoActivity.class), options.toBundle());
    }
}
