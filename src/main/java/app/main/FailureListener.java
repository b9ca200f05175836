package app.main;

import android.content.Context;

import callback.CoinCallback;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class FailureListener implements OnFailureListener {
    public final int errorType;
    public final FirebaseManager manager;
    public final CoinCallback callback;
    public final Context context;

    @Override
    public final void onFailure(Exception exc) {
        switch (this.errorType) {
            case 0: {
                FirebaseManager firebaseManager = this.manager;
                CoinCallback coinCallback = this.callback;
                Context context = this.context;
                Objects.requireNonNull(firebaseManager);
                coinCallback.onError(exc.getLocalizedMessage());
                firebaseManager.logEvent(context, "ERROR_UPDATE_COIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 1: {
                FirebaseManager firebaseManager = this.manager;
                CoinCallback coinCallback = this.callback;
                Context context = this.context;
                Objects.requireNonNull(firebaseManager);
                coinCallback.onError(exc.getLocalizedMessage());
                firebaseManager.logEvent(context, "ERROR_LOG_GET_COIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 2: {
                FirebaseManager firebaseManager = this.manager;
                CoinCallback coinCallback = this.callback;
                Context context = this.context;
                Objects.requireNonNull(firebaseManager);
                coinCallback.onError(exc.getLocalizedMessage());
                firebaseManager.logEvent(context, "ERROR_SIGNIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 3: {
                FirebaseManager firebaseManager = this.manager;
                CoinCallback coinCallback = this.callback;
                Context context = this.context;
                Objects.requireNonNull(firebaseManager);
                coinCallback.onError(exc.getLocalizedMessage());
                firebaseManager.logEvent(context, "ERROR_SIGNIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 4: {
                FirebaseManager firebaseManager = this.manager;
                CoinCallback coinCallback = this.callback;
                Context context = this.context;
                Objects.requireNonNull(firebaseManager);
                coinCallback.onError(exc.getLocalizedMessage());
                firebaseManager.logEvent(context, "ERROR_UPDATE_COIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            default: {
                FirebaseManager firebaseManager = this.manager;
                CoinCallback coinCallback = this.callback;
                Context context = this.context;
                Objects.requireNonNull(firebaseManager);
                coinCallback.onError(exc.getLocalizedMessage());
                firebaseManager.logEvent(context, "ERROR_ADD_USER", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
        }
    }

    public FailureListener(FirebaseManager firebaseManager, CoinCallback coinCallback, Context context, int errorType) {
        this.errorType = errorType;
        this.manager = firebaseManager;
        this.callback = coinCallback;
        this.context = context;
    }
}
