/*
 * Advances the scroll view by one item and, once the view reports the new current item, chooses
 * the next step. If the node at the real current position is selected and remainingSteps has
 * dropped below zero, a WinnerSelectionTask is posted after 750 ms; otherwise another
 * ScrollStartRunnable is posted 23 ms later. Each run also adds 23 to transitionTimeMillis. Each
 * listener removes itself after one change and decrements remainingSteps.
 */
package giveaway.during.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ScrollStartRunnable implements Runnable {
   public final DuringGiveawayFragment fragment;
   public final boolean restart;

   public ScrollStartRunnable(DuringGiveawayFragment fragment, boolean restart) {
      this.fragment = fragment;
      this.restart = restart;
   }

   @Override
   public final void run() {
      if (!this.fragment.isAdded()) {
         return;
      }
      DuringGiveawayFragment duringGiveawayFragment = this.fragment;
      duringGiveawayFragment.transitionTimeMillis += 23;
      // The listener is registered before the scroll starts, so it sees the item change this
      // scroll causes.
      duringGiveawayFragment.giveawayScroll.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {

         @Override
         public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
            DuringGiveawayFragment duringGiveawayFragment = ScrollStartRunnable.this.fragment;
            boolean restart = ScrollStartRunnable.this.restart;
            // The node comes from pendingNodes, not commentNodes, at the infinite adapter's real
            // position.
            NodeModel node = duringGiveawayFragment.pendingNodes.get(duringGiveawayFragment.infiniteAdapter.getRealCurrentPosition());
            // remainingSteps is read before the decrement below, e.g. a value of 0 here gives one
            // more step and leaves -1 for the next check.
            if (node.isSelect() && duringGiveawayFragment.remainingSteps < 0) {
               duringGiveawayFragment.handler.postDelayed(new WinnerSelectionTask(duringGiveawayFragment, node, restart), 750L);
            } else {
               duringGiveawayFragment.handler.postDelayed(new ScrollStartRunnable(duringGiveawayFragment, restart), 23L);
            }
            DuringGiveawayFragment owner = ScrollStartRunnable.this.fragment;
            owner.remainingSteps--;
            // Removing the listener inside its own callback stops later item changes from posting
            // duplicate follow-ups.
            owner.giveawayScroll.removeItemChangedListener(this);
         }
      });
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
