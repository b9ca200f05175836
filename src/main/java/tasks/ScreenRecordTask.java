/*
 * Does nothing if the fragment has left its activity by the time it runs. In mode 0, stopping the
 * service is what ends the recording. In mode 1, a review is requested, and the flow launches only
 * if the request succeeded.
 */
package tasks;

import android.content.Intent;

import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

/**
 * Runs a second after the result opens. Mode 0 (the draw is being recorded): stops the recording,
 * so the service saves the video with the result on it. Mode 1: asks for a Play review.
 */
public final class ScreenRecordTask implements Runnable {
    public final ResultGiveawayFragment fragment;
    public final int mode;

    public ScreenRecordTask(ResultGiveawayFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        if (mode == 0) {
            fragment.activity.stopService(new Intent(fragment.activity, ScreenRecordService.class));
        } else {
            fragment.reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                // Checked again because the request finishes asynchronously, possibly after the
                // fragment has been detached.
                if (task.isSuccessful() && fragment.isAdded()) {
                    fragment.reviewManager.launchReviewFlow(fragment.activity, task.getResult());
                }
            });
        }
    }
}
