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
         int n = duringGiveawayFragment.transitionTimeMillis + 23;
         duringGiveawayFragment.transitionTimeMillis = n;
         boolean bl = duringGiveawayFragment.hasFilters;
         // Example: from 100 ms with filters, the next delay of 123 already exceeds 120, so the
         // round ends. Without filters delays grow until past 200, then end after 750 ms.
         if (bl ? n <= 120 : n <= 200) {
            duringGiveawayFragment.handler.postDelayed(this, n);
         } else {
            duringGiveawayFragment.handler.postDelayed(new DelayedRunnable(this, this.reload, 1), bl ? 0L : 750L);
         }
      }
   }
}
