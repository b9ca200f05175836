/*
 * Turns a selected node into a winner: removes it from commentNodes, shows the congratulations
 * title and updates the winner lists. Once both the winner and reserve winner counts are met, it
 * posts the result screen 1.5 s later. Otherwise it starts a WinnerCountDownTimer, which leads to
 * the next round.
 */
package giveaway.during.callbacks;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

import java.util.Collections;

public final class WinnerSelectionTask implements Runnable {
   public final DuringGiveawayFragment fragment;
   public final NodeModel winner;
   public final boolean isLast;

   public WinnerSelectionTask(DuringGiveawayFragment fragment, NodeModel winner, boolean isLast) {
      this.fragment = fragment;
      this.winner = winner;
      this.isLast = isLast;
   }

   @Override
   public final void run() {
      DuringGiveawayFragment fragment = this.fragment;
      NodeModel winner = this.winner;
      boolean isLast = this.isLast;
      if (fragment.isAdded()) {
         fragment.commentNodes.removeAll(Collections.singleton(winner));
         fragment.txtTitle.setText(fragment.getString(R.string.congratulations));
         // The following countdown shuffles the node lists only when this selection is not marked
         // last.
         boolean shuffle = !isLast;
         fragment.updateWinners();
         if (isLast) {
            // Runs only for a selection marked last, after updateWinners has run.
            fragment.onWinnerSelected();
         }
         if (fragment.winners.size() >= fragment.winnerCount && fragment.reserveWinners.size() >= fragment.reserveWinnerCount) {
            fragment.handler.postDelayed(new DelayedAction(fragment, 1), 1500L);
         } else {
            new WinnerCountDownTimer(fragment, winner, shuffle).start();
         }
      }
   }
}
