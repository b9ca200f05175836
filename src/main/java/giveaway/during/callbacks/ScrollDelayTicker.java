/*
 * Slows the round by adding 23 ms to the fragment's transitionTimeMillis on each run and
 * re-posting itself with that delay until a limit is passed. It then hands over to DelayedRunnable
 * type 1, which ends the round through finishRound.
 */
package giveaway.during.callbacks;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

public final class ScrollDelayTicker implements Runnable {
   public final DuringGiveawayFragment fragment;
   public final boolean reload;

   public ScrollDelayTicker(DuringGiveawayFragment fragment, boolean reload) {
      this.fragment = fragment;
      this.reload = reload;
   }

   @Override
   public final void run() {
      if (this.fragment.isAdded()) {
         DuringGiveawayFragment duringGiveawayFragment = this.fragment;
         // each step slows the scrolling down a little more
         int delay = duringGiveawayFragment.transitionTimeMillis + 23;
         duringGiveawayFragment.transitionTimeMillis = delay;
         boolean hasFilters = duringGiveawayFragment.hasFilters;
         // The limit is 120 ms with filters and 200 ms without. For example, starting at 100
         // without filters the delays run 123, 146, 169 and 192; then 215 passes 200, and the
         // round ends 750 ms later.
         if (hasFilters ? delay <= 120 : delay <= 200) {
            duringGiveawayFragment.handler.postDelayed(this, delay);
         } else {
            duringGiveawayFragment.handler.postDelayed(new DelayedRunnable(this, this.reload, 1), hasFilters ? 0L : 750L);
         }
      }
   }
}
