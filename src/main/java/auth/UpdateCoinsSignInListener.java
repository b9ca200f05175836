/*
 * Holds all the arguments of a coin update until the Firebase sign-in task succeeds. It then
 * passes them unchanged to FirebaseManager.updateUserData, which reports to the callback. Only
 * success is handled here, so a failed sign-in leads to no call from this class.
 */
package auth;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

import java.util.Map;

import app.main.FirebaseManager;
import callback.CoinCallback;

/**
 * After the anonymous sign-in, writes the user's coin fields (ConvertCoinDialog's conversion).
 */
public final class UpdateCoinsSignInListener implements OnSuccessListener<AuthResult> {
    public final FirebaseManager firebaseManager;
    public final Context context;
    public final String userId;
    public final int coins;
    public final Map<String, Object> data;
    public final CoinCallback callback;

    public UpdateCoinsSignInListener(FirebaseManager firebaseManager, Context context, String userId, int coins, Map<String, Object> data, CoinCallback callback) {
        this.firebaseManager = firebaseManager;
        this.context = context;
        this.userId = userId;
        this.coins = coins;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AuthResult authResult) {
        // The AuthResult itself is not read; only the fact that sign-in completed matters here.
        firebaseManager.updateUserData(context, userId, coins, data, callback);
    }
}
