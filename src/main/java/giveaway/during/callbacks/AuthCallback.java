/*
 * Bundles one of two deferred actions behind a shared set of untyped fields, and which action
 * works depends on the constructor used. The first constructor stores a fragment, page info and
 * two strings for execute, which asks the fragment for another comment page. The second stores a
 * manager, a Context, a map and a coin callback for onSuccess, which passes them on to
 * updateUserData. The fields are cast back on use, so calling the method that does not match the
 * constructor throws ClassCastException.
 */
package giveaway.during.callbacks;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.priverex.giveaway.model.response.PageInfoModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

import java.util.Map;

import callback.CoinCallback;
import interfaces.PendingAction;
import app.main.FirebaseManager;

public final class AuthCallback implements PendingAction, OnSuccessListener {
   public final Object target;
   public final Object context;
   public final String productId;
   public final Object meta;
   public final int amount;
   public final Object callback;

   public AuthCallback(DuringGiveawayFragment target, PageInfoModel context, String productId, String meta, int amount, String callback) {
      this.target = target;
      this.context = context;
      this.productId = productId;
      this.meta = meta;
      this.amount = amount;
      this.callback = callback;
   }

   public AuthCallback(FirebaseManager target, Context context, String productId, int amount, Map meta, CoinCallback callback) {
      this.target = target;
      this.context = context;
      this.productId = productId;
      this.amount = amount;
      this.meta = meta;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object object) {
      FirebaseManager manager = (FirebaseManager) this.target;
      manager.updateUserData((Context) this.context, this.productId, this.amount, (Map) this.meta, (CoinCallback) this.callback);
   }

   @Override
   public final void execute() {
      DuringGiveawayFragment fragment = (DuringGiveawayFragment) this.target;
      PageInfoModel pageInfo = (PageInfoModel) this.context;
      // Pages further only while fewer nodes than commentLimit have been collected; the assignment
      // also stores the page's end cursor in fragment.endCursor before it is passed as the last
      // argument.
      if (fragment.commentNodes.size() < fragment.commentLimit) {
         fragment.fetchNextPage(this.productId, (String) this.meta, this.amount, (String) this.callback, fragment.endCursor = pageInfo.getEndCursor());
      }
   }
}
