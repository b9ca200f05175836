/*
 * Runs one of two deferred steps chosen by type, and the target's type follows that choice. Type 0
 * expects the giveaway fragment and posts a new ScrollDelayTicker on its handler after the current
 * transitionTimeMillis. Any other type expects a ScrollDelayTicker and ends the round on that
 * ticker's fragment if it is still attached.
 */
package giveaway.during.callbacks;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

public final class DelayedRunnable implements Runnable {
   public final int type;

   public final Object target;
   public final boolean autoStart;

   public DelayedRunnable(Object target, boolean autoStart, int type) {
      this.type = type;
      this.target = target;
      this.autoStart = autoStart;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0: this.startTicker(this.autoStart);
         break;
         default: this.finishRound(this.autoStart);
         break;
      }
   }

   private void startTicker(boolean autoStart) {
      DuringGiveawayFragment duringGiveawayFragment = (DuringGiveawayFragment) this.target;
      // ScrollCountDownTimer runs type 0 on a new thread, so posting through the fragment's
      // handler moves the ticker onto the handler's thread.
      duringGiveawayFragment.handler.postDelayed(new ScrollDelayTicker(duringGiveawayFragment, autoStart), duringGiveawayFragment.transitionTimeMillis);
   }

   private void finishRound(boolean autoStart) {
      ScrollDelayTicker scrollDelayTicker = (ScrollDelayTicker) this.target;
      if (scrollDelayTicker.fragment.isAdded()) {
         scrollDelayTicker.fragment.finishRound(autoStart);
      }
   }
}
