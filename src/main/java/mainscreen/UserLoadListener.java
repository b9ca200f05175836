/*
 * Runs as the success listener of the user document fetch, and exactly one of three branches runs.
 * A missing document hands the callback on to saveNewUser. Every other branch ends in
 * callback.onCoinsLoaded with the document's model.
 */
package mainscreen;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.ui.main.MainActivity;

import app.main.AppPrefs;
import app.main.FirebaseManager;
import callback.CoinCallback;

/**
 * Reads the user's document users/{androidId}: a missing one is saved as a new user; one with the
 * old basic/pro coins goes to the conversion; otherwise its coin count is stored on the device.
 */
public final class UserLoadListener implements OnSuccessListener<DocumentSnapshot> {
    public final FirebaseManager firebaseManager;
    public final Context context;
    public final String userId;
    public final CoinCallback callback;

    public UserLoadListener(FirebaseManager firebaseManager, Context context, String userId, CoinCallback callback) {
        this.firebaseManager = firebaseManager;
        this.context = context;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DocumentSnapshot documentSnapshot) {
        if (!documentSnapshot.exists()) {
            firebaseManager.saveNewUser(context, userId, callback);
            return;
        }
        // Not null here, since the document is known to exist.
        CoinModel coinModel = documentSnapshot.toObject(CoinModel.class);
        // Either old field being present is enough, even if the other is null. The model is then
        // passed on as read, and the stored count on the device is left untouched.
        if (coinModel.getBasicCoinCount() != null || coinModel.getProCoinCount() != null) {
            callback.onCoinsLoaded(coinModel);
            return;
        }
        // A missing coinCount counts as 0, so a document with no count stores 0 on the device.
        int coins = coinModel.getCoinCount() != null ? coinModel.getCoinCount() : 0;
        AppPrefs.setCoinCount(context, coins);
        callback.onCoinsLoaded(coinModel);
        // MainActivity also receives the plain integer, after the stored count has already been
        // updated and the general callback has run.
        if (callback instanceof MainActivity) {
            ((MainActivity) callback).onCoinsLoaded(coins);
        }
    }
}
