/*
 * Keeps the comment text and username labels in step with the item the scroll view currently
 * centres. The infinite adapter's real position indexes into the adapter's item list. Both labels
 * get null text when that index is out of range, and the username alone is cleared when the item
 * has no owner.
 */
package giveaway.during.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayAdapter;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

public final class CurrentItemChangeListener implements DiscreteScrollView.OnItemChangedListener {
   public final DuringGiveawayFragment fragment;

   public CurrentItemChangeListener(DuringGiveawayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
      DuringGiveawayFragment fragment = this.fragment;
      // Both adapters must exist and the infinite one must hold items; otherwise the labels keep
      // their previous text.
      if (fragment.adapter != null) {
         InfiniteScrollAdapter infiniteAdapter = fragment.infiniteAdapter;
         if (infiniteAdapter != null && infiniteAdapter.getRealItemCount() != 0) {
            // The comment label is hidden here, but its text is still replaced below.
            fragment.txtComment.setVisibility(View.INVISIBLE);
            DuringGiveawayAdapter adapter = fragment.adapter;
            int realCurrentPosition = fragment.infiniteAdapter.getRealCurrentPosition();
            NodeModel model;
            // A real position past the list, e.g. position 5 with 3 items, leaves the model null.
            if (adapter.items.size() > realCurrentPosition) {
               model = adapter.items.get(realCurrentPosition);
            } else {
               model = null;
            }
            fragment.txtComment.setText(model != null ? model.getText() : null);
            if (model != null && model.getOwner() != null) {
               fragment.txtUsername.setText(model.getOwner().getUsername());
            } else {
               fragment.txtUsername.setText(null);
            }
         }
      }
   }
}
