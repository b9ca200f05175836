/*
 * Wraps Firebase Analytics, Authentication and Firestore for the app's users, coins, failure
 * records and giveaway events. One shared instance is created eagerly, and it signs in anonymously
 * when no user is signed in. Coin writes go to the users collection keyed by user id and are
 * merged, so the document's other fields are kept. Successes are reported through CoinCallback or
 * CoinListener, and failures through FailureListener with an errorType that picks the logged
 * event. The local coin count is kept in AppPrefs; the success paths write to it or read from it.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;

import callback.CoinCallback;

import giveaway.during.callbacks.PurchaseCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.EventModel;
import com.priverex.giveaway.model.FailureModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import listener.CoinListener;

public final class FirebaseManager {
    /**
     * This instance is created eagerly, so the constructor's anonymous sign-in runs when the class
     * is first used.
     */
    public static final FirebaseManager instance = new FirebaseManager();
    /**
     * logEvent creates this lazily from the first context it is given, then reuses it.
     */
    public FirebaseAnalytics analytics;
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    public final void logEvent(Context context, String eventName, String paramKey, String paramValue) {
        // With a key, the value goes into a bundle under that key. Without a key, the event is
        // logged with no parameters and paramValue is ignored.
        if (paramKey != null) {
            Bundle bundle = new Bundle();
            bundle.putString(paramKey, paramValue);
            if (this.analytics == null) {
                this.analytics = FirebaseAnalytics.getInstance(context);
            }
            this.analytics.logEvent(eventName, bundle);
            return;
        }
        if (this.analytics == null) {
            this.analytics = FirebaseAnalytics.getInstance(context);
        }
        this.analytics.logEvent(eventName, null);
    }

    public final void logFailure(String reason, String detail) {
        // A random UUID serves as both the model id and the document id, so each call creates a
        // new document.
        FailureModel failureModel = new FailureModel(UUID.randomUUID().toString(), "", "", reason, 0, detail);
        // Nothing happens on success, and failures are not reported back to the caller.
        this.firestore.collection("failure").document(failureModel.getId()).set(failureModel).addOnSuccessListener(unused -> {
        });
    }

    public final void saveNewUser(Context context, String userId, CoinCallback coinCallback) {
        // The user starts with zero coins. The first-login flag is set locally before the write is
        // attempted, so it is set whether or not the write succeeds.
        CoinModel coinModel = new CoinModel(userId, 0);
        AppPrefs.setFirstLogin(context, true);
        // The local coin count is updated only after Firestore accepts the document. A failure
        // goes to FailureListener with errorType 5, which logs ERROR_ADD_USER.
        this.firestore.collection("users").document(userId).set(coinModel).addOnSuccessListener(unused -> {
            AppPrefs.setCoinCount(context, coinModel.getCoinCount());
            coinCallback.onCoinsLoaded(coinModel);
        }).addOnFailureListener(new FailureListener(this, coinCallback, context, 5));
    }

    public final void updateUserData(Context context, String userId, int coins, Map<String, Object> map, CoinCallback coinCallback) {
        // Merges the map into the user's document. On success the handler receives context, coins,
        // userId and the callback; failures use errorType 4 (ERROR_UPDATE_COIN).
        this.firestore.collection("users").document(userId).set(map, SetOptions.merge()).addOnSuccessListener(new PurchaseCallback(context, coins, userId, coinCallback)).addOnFailureListener(new FailureListener(this, coinCallback, context, 4));
    }

    public FirebaseManager() {
        // The sign-in outcome is ignored here. updateCoinCount checks for a current user again and
        // signs in itself when there is none.
        if (this.firebaseAuth.getCurrentUser() == null) {
            this.firebaseAuth.signInAnonymously().addOnSuccessListener(authResult -> {
            }).addOnFailureListener(e -> {
            });
        }
    }

    public final void logScreenView(Context context, String screenName) {
        // Uses a fresh analytics instance rather than the cached field. screen_class is the simple
        // name of the context's runtime class.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", context.getClass().getSimpleName());
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    public final void signInAndUpdateUser(Context context, String userId, Map<String, Object> map, CoinCallback coinCallback) {
        // After anonymous sign-in succeeds, this does the same merge write as the four-argument
        // updateUserData. Sign-in failures use errorType 2 (ERROR_SIGNIN).
        this.firebaseAuth.signInAnonymously().addOnSuccessListener(authResult -> updateUserData(context, userId, map, coinCallback)).addOnFailureListener(new FailureListener(this, coinCallback, context, 2));
    }

    public final void updateCoinCount(Context context, String userId, int coins, CoinCallback coinCallback) {
        HashMap<String, Object> map = new HashMap<>();
        // Only coinCount is written, and the merge keeps the user's other fields.
        map.put("coinCount", Integer.valueOf(coins));
        // When no user is signed in, this signs in anonymously first so the write runs as a
        // signed-in user.
        if (this.firebaseAuth.getCurrentUser() != null) {
            updateUserData(context, userId, map, coinCallback);
        } else {
            signInAndUpdateUser(context, userId, map, coinCallback);
        }
    }

    public final void updateUserData(Context context, String userId, Map<String, Object> map, CoinCallback coinCallback) {
        // On success it reports the coin count stored in AppPrefs, not the value just written.
        // Failures use errorType 0 (ERROR_UPDATE_COIN).
        this.firestore.collection("users").document(userId).set(map, SetOptions.merge()).addOnSuccessListener(unused -> {
            coinCallback.onCoinsUpdated(new CoinModel(userId, AppPrefs.getCoinCount(context)));
        }).addOnFailureListener(new FailureListener(this, coinCallback, context, 0));
    }

    public final void signInForCoins(Context context, String productId, int coins) {
        // Only a success handler is attached, so a failed sign-in produces no callback.
        this.firebaseAuth.signInAnonymously().addOnSuccessListener(new PurchaseCallback(this, productId, context, coins, 3));
    }

    // Records that a giveaway ran on the post: a new "event" document, or one more on its count.
    public final void saveEvent(DocumentSnapshot documentSnapshot, String shortCode, String postUrl, String authorName, String androidId) {
        // One timestamp feeds both the numeric and the formatted fields, so they always match. The
        // formatted date uses the device's default locale and time zone.
        long now = System.currentTimeMillis();
        String formattedDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date(now));
        DocumentReference document = this.firestore.collection("event").document(shortCode);
        // The caller's snapshot decides between incrementing and creating, so it must be a
        // snapshot of this same event document. FieldValue.increment adds 1 on the server side.
        if (documentSnapshot.exists()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", FieldValue.increment(1));
            map.put("updatedDate", now);
            map.put("updatedFormattedDate", formattedDate);
            document.set(map, SetOptions.merge());
        } else {
            // A new event starts with count 1, and its created and updated times are equal.
            EventModel eventModel = new EventModel(shortCode, 1, now, now, postUrl);
            eventModel.setCreatedFormattedDate(formattedDate);
            eventModel.setUpdatedFormattedDate(formattedDate);
            eventModel.setUsername(authorName);
            eventModel.setUuid(androidId);
            // The country comes from the default locale rather than from location; for example,
            // en_US gives US.
            eventModel.setCountry(Locale.getDefault().getCountry());
            document.set(eventModel);
        }
    }

    // Stores the coin count earned with a promo code and reports it back.
    public final void submitCode(Context context, String userId, int coins, CoinListener coinListener) {
        HashMap<String, Object> map = new HashMap<>();
        // This sets coinCount to coins instead of adding to the existing value. The merge keeps
        // the document's other fields.
        map.put("coinCount", coins);
        this.firestore.collection("users").document(userId).set(map, SetOptions.merge()).addOnSuccessListener(unused -> coinListener.onCoinsReceived(new CoinModel(userId, coins))).addOnFailureListener(e -> coinListener.onError(e.getLocalizedMessage()));
    }

    // Adds the promoted item to the user's completed items, then hands the user's document on.
    public final void fetchCoins(Context context, int itemId, OnSuccessListener<DocumentSnapshot> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // arrayUnion adds the id only if it is not already there, so calling this twice for the
        // same item leaves a single entry.
        map.put("firebaseItemIds", FieldValue.arrayUnion(itemId));
        // The document id is the Android id read from AppPrefs, not a user id passed in by the
        // caller.
        DocumentReference document = this.firestore.collection("users").document(AppPrefs.getAndroidId(context));
        // The read starts only after the write succeeds, so the snapshot includes the item. If the
        // write fails, the callback is never called.
        document.set(map, SetOptions.merge()).addOnSuccessListener(unused -> document.get().addOnSuccessListener(callback));
    }
}
