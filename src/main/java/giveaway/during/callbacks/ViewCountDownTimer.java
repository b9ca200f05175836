/*
 * Runs the countdown before the giveaway starts, then starts the first round. Each tick animates
 * the countdown label and updates it. At the end the countdown view fades and slides away,
 * HideCountDownListener removes it afterwards, and startRound runs with true.
 */
package giveaway.during.callbacks;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

public final class ViewCountDownTimer extends CountDownTimer {
   public final DuringGiveawayFragment fragment;

   public ViewCountDownTimer(DuringGiveawayFragment fragment, long millisInFuture) {
      // Ticks every second from millisInFuture ms down, showing whole seconds left with a scale animation.
      super(millisInFuture, 1000L);
      this.fragment = fragment;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      if (this.fragment.isAdded()) {
         Animation animation = AnimationUtils.loadAnimation(this.fragment.activity, R.anim.anim_txt_scale);
         this.fragment.txtCountDown.startAnimation(animation);
         // Integer division truncates, e.g. 2999 ms left shows 2.
         this.fragment.txtCountDown.setText(String.valueOf(millisUntilFinished / 1000L));
      }
   }

   @Override
   public final void onFinish() {
      if (this.fragment.isAdded()) {
         DuringGiveawayFragment fragment = this.fragment;
         fragment.viewCountDown.animate().alpha(0.0F).translationY(fragment.viewCountDown.getHeight()).setDuration(750L)
                 .setListener(new HideCountDownListener(fragment));
         // The round starts at once and does not wait for the 750 ms exit animation to end.
         DuringGiveawayFragment.startRound(this.fragment, true);
      }
   }
}
