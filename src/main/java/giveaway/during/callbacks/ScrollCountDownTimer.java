/*
 * Drives the fast phase of the comment scroll: each tick advances the scroll view by one item
 * while comments exist. When the time runs out, a round with filters ends at once through
 * finishRound. A round without filters starts the slowing phase by running DelayedRunnable type 0
 * on a new thread, which posts a ScrollDelayTicker.
 */
package giveaway.during.callbacks;

import android.os.CountDownTimer;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

public final class ScrollCountDownTimer extends CountDownTimer {
   public final DuringGiveawayFragment fragment;
   public final boolean autoStart;

   public ScrollCountDownTimer(DuringGiveawayFragment fragment, long millisInFuture, long countDownInterval, boolean autoStart) {
      super(millisInFuture, countDownInterval);
      this.fragment = fragment;
      this.autoStart = autoStart;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Ticks after the fragment detaches do nothing, but the timer keeps counting until it
      // finishes.
      if (this.fragment.isAdded()) {
         try {
            if (this.fragment.commentNodes != null && this.fragment.commentNodes.size() > 0) {
               this.fragment.giveawayScroll.smoothScrollToPosition(this.fragment.giveawayScroll.getCurrentItem() + 1);
            }
         }
         catch (IllegalArgumentException illegalArgumentException) {
            // an invalid scroll position is ignored
         }
      }
   }

   @Override
   public final void onFinish() {
      if (this.fragment.isAdded()) {
         if (this.fragment.hasFilters) {
            this.fragment.finishRound(this.autoStart);
         } else {
            new Thread(new DelayedRunnable(this.fragment, this.autoStart, 0)).start();
         }
      }
   }
}
