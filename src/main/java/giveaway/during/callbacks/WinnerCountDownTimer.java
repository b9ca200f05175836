/*
 * Shows a four-second congratulations countdown after a winner is picked, then prepares and starts
 * the next round. On finish it removes the winner from pendingNodes or commentNodes depending on
 * hasFilters and, if asked, shuffles both lists. It then sets the title for the next winner or
 * reserve winner and calls startRound with false.
 */
package giveaway.during.callbacks;

import android.os.CountDownTimer;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.Collections;

public final class WinnerCountDownTimer extends CountDownTimer {
   public final DuringGiveawayFragment fragment;
   public final NodeModel winner;
   public final boolean shuffle;

   public WinnerCountDownTimer(DuringGiveawayFragment fragment, NodeModel winner, boolean shuffle) {
      // Counts 4000 ms in 1000 ms steps; each tick shows the whole seconds left, e.g. 3999 ms
      // shows 3.
      super(4000L, 1000L);
      this.fragment = fragment;
      this.winner = winner;
      this.shuffle = shuffle;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      if (this.fragment.isAdded()) {
         DuringGiveawayFragment fragment = this.fragment;
         fragment.txtTitle.setText(fragment.activity.getString(R.string.congratulations_with_sec, Long.valueOf(millisUntilFinished / 1000L)));
      }
   }

   @Override
   public final void onFinish() {
      if (this.fragment.isAdded()) {
         InfiniteScrollAdapter infiniteAdapter = this.fragment.infiniteAdapter;
         // With a missing or empty adapter no node is removed, but the shuffle, the title update
         // and the new round still run.
         if (infiniteAdapter != null && infiniteAdapter.getRealItemCount() != 0) {
            DuringGiveawayFragment fragment = this.fragment;
            // With filters the winner leaves pendingNodes. Otherwise every remaining copy of the
            // winner leaves commentNodes.
            if (fragment.hasFilters) {
               // removeAll with a singleton drops every element equal to the winner, not only the
               // first.
               fragment.pendingNodes.removeAll(Collections.singleton(this.winner));
            } else {
               this.fragment.commentNodes.removeAll(Collections.singleton(this.winner));
            }
         }
         if (this.shuffle) {
            Collections.shuffle(this.fragment.commentNodes);
            Collections.shuffle(this.fragment.pendingNodes);
         }
         int size = this.fragment.winners.size();
         DuringGiveawayFragment fragment = this.fragment;
         if (size < fragment.winnerCount) {
            // rankLabels is indexed by the number of winners so far, e.g. with 1 winner of 3 the
            // label at index 1 names the second pick; reserve winners are indexed the same way
            // once the main winners are complete.
            fragment.txtTitle.setText(fragment.activity.getString(R.string.during_giveaway_real_winner, fragment.rankLabels.get(fragment.winners.size())));
         } else {
            int reserveSize = fragment.reserveWinners.size();
            if (reserveSize < fragment.reserveWinnerCount) {
               fragment.txtTitle.setText(fragment.activity.getString(R.string.during_giveaway_reserve_winner, fragment.rankLabels.get(fragment.reserveWinners.size())));
            }
         }
         // WinnerSelectionTask starts this timer only while a winner count is still unmet, so
         // another round is always needed here.
         DuringGiveawayFragment.startRound(this.fragment, false);
      }
   }
}
