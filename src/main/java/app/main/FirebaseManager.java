package app.main;

import android.content.Context;
import android.os.Bundle;

import callback.CoinCallback;

import coin.CoinUpdateListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.FailureModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import listener.UserSaveListener;

public final class FirebaseManager {
    public static final FirebaseManager instance = new FirebaseManager();
    public FirebaseAnalytics analytics;
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    public final void logEvent(Context context, String eventName, String paramKey, String paramValue) {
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
        FailureModel failureModel = new FailureModel(UUID.randomUUID().toString(), "", "", reason, 0, detail);
        this.firestore.collection("failure").document(failureModel.getId()).set(failureModel).addOnSuccessListener(com.google.firebase.inappmessaging.internal.f.F);
    }

    public final void saveNewUser(Context context, String userId, CoinCallback coinCallback) {
        CoinModel coinModel = new CoinModel(userId, 0);
        AppPrefs.setFirstLogin(context, true);
        this.firestore.collection("users").document(userId).set(coinModel).addOnSuccessListener(new UserSaveListener(context, coinModel, coinCallback, 3)).addOnFailureListener(new FailureListener(this, coinCallback, context, 5));
    }

    public final void updateUser(Context context, String userId, int coins, Map<String, Object> map, CoinCallback coinCallback) {
        this.firestore.collection("users").document(userId).set(map, SetOptions.merge()).addOnSuccessListener(new CoinUpdateListener(context, coins, userId, coinCallback)).addOnFailureListener(new FailureListener(this, coinCallback, context, 4));
    }

    public FirebaseManager() {
        if (this.auth.getCurrentUser() == null) {
            this.auth.signInAnonymously().addOnSuccessListener(com.google.firebase.inappmessaging.internal.f.D).addOnFailureListener(com.google.firebase.inappmessaging.internal.f.E);
        }
    }

    public final void logScreenView(Context context, String screenName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", context.getClass().getSimpleName());
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    public final void signInAndUpdateUser(Context context, String userId, Map<String, Object> map, CoinCallback coinCallback) {
        this.auth.signInAnonymously().addOnSuccessListener(new com.google.firebase.inappmessaging.internal.l_2(this, map, context, userId, coinCallback)).addOnFailureListener(new FailureListener(this, coinCallback, context, 2));
    }

    public final void updateCoinCount(Context context, String userId, int coins, CoinCallback coinCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("coinCount", Integer.valueOf(coins));
        if (this.auth.getCurrentUser() != null) {
            updateUserData(context, userId, map, coinCallback);
        } else {
            signInAndUpdateUser(context, userId, map, coinCallback);
        }
    }

    public final void updateUserData(Context context, String userId, Map<String, Object> map, CoinCallback coinCallback) {
        this.firestore.collection("users").document(userId).set(map, SetOptions.merge()).addOnSuccessListener(new UserSaveListener(userId, context, coinCallback, 2)).addOnFailureListener(new FailureListener(this, coinCallback, context, 0));
    }

    public final void signInForCoins(Context context, String userId, int coins) {
        this.auth.signInAnonymously().addOnSuccessListener(new CoinUpdateListener(this, userId, context, coins, 3));
    }
}
