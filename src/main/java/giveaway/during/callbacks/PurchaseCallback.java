/*
 * Serves three callbacks through one set of untyped fields, selected by type. execute retries a
 * comment fetch with amount reduced by one: type 0 goes through the giveaway fragment's
 * fetchComments, and any other type goes through the PostFragment reached via a CommentsCallback.
 * onSuccess with type 2, which only the four-argument constructor sets, stores a coin count and
 * reports it. Any other type treats the result as a sign-in and merges a purchase record into a
 * Firestore document keyed by the stored uuid. The casts must match the constructor used, or they
 * throw ClassCastException.
 */
package giveaway.during.callbacks;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.priverex.giveaway.ui.main.post.PostFragment;

import callback.CoinCallback;
import interfaces.PendingAction;
import app.main.AppPrefs;
import app.main.FirebaseManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class PurchaseCallback implements PendingAction, OnSuccessListener {
   public final int type;

   public final Object target;
   public final int amount;
   public final String productId;
   public final Object context;

   public PurchaseCallback(Object target, String productId, Object context, int amount, int type) {
      this.type = type;
      this.target = target;
      this.productId = productId;
      this.context = context;
      this.amount = amount;
   }

   public PurchaseCallback(Context target, int amount, String productId, CoinCallback context) {
      // Fixed at 2 so that onSuccess takes the coin path.
      this.type = 2;
      this.target = target;
      this.amount = amount;
      this.productId = productId;
      this.context = context;
   }

   @Override
   public final void execute() {
      switch (type) {
         case 0: {
            DuringGiveawayFragment fragment = (DuringGiveawayFragment) this.target;
            // Passes amount minus one, e.g. 3 becomes 2, with the stored context string as the
            // second argument and the fragment's current endCursor as the last.
            fragment.fetchComments(this.productId, (String) this.context, this.amount - 1, fragment.endCursor);
            return;
         }
         default: {
            PostFragment.CommentsCallback callback = (PostFragment.CommentsCallback) this.target;
            PostFragment fragment = callback.fragment;
            fragment.fetchPostComments(this.productId, (PostResponseModel) this.context, this.amount - 1);
            return;
         }
      }
   }

   @Override
   public final void onSuccess(Object object) {
      switch (type) {
         case 2: {
            Context context = (Context) this.target;
            CoinCallback coinCallback = (CoinCallback) this.context;
            // The amount is saved as the stored coin count before the callback receives the same
            // product id and amount.
            AppPrefs.setCoinCount(context, this.amount);
            coinCallback.onCoinsUpdated(new CoinModel(this.productId, Integer.valueOf(this.amount)));
            return;
         }
         default: {
            FirebaseManager manager = (FirebaseManager) this.target;
            Context context = (Context) this.context;
            AuthResult result = (AuthResult) object;
            // Without a signed-in user nothing is written.
            if (result.getUser() != null) {
               HashMap<String, Object> map = new HashMap<>();
               HashMap<String, Object> purchase = new HashMap<>();
               purchase.put("date", new Date());
               purchase.put("productId", this.productId);
               purchase.put("currentCoinCount", AppPrefs.getCoinCount(context));
               purchase.put("dateMillis", System.currentTimeMillis());
               map.put("uuid", AppPrefs.getUuid(context));
               // The set merges, so fields not named here survive. totalPurchasedCoinCount grows
               // on the server by amount, e.g. 100 added to a stored 250 gives 350, and the
               // purchase entry is added to the purchases array by arrayUnion instead of replacing
               // it.
               map.put("totalPurchasedCoinCount", FieldValue.increment(this.amount));
               map.put("latestCoinCount", AppPrefs.getCoinCount(context));
               map.put("country", Locale.getDefault().getCountry());
               map.put("purchases", FieldValue.arrayUnion(purchase));
               manager.firestore.collection("Purchase-Android").document(AppPrefs.getUuid(context)).set(map, SetOptions.merge())
                       .addOnSuccessListener(unused -> {
                       });
            }
            return;
         }
      }
   }
}
