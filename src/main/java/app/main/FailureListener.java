/*
 * Handles failures of Firebase tasks by passing the exception's localized message to a
 * CoinCallback and logging an analytics event through FirebaseManager. errorType chooses the event
 * name: 0 and 4 log ERROR_UPDATE_COIN, 1 logs ERROR_LOG_GET_COIN, 2 and 3 log ERROR_SIGNIN, and
 * any other value logs ERROR_ADD_USER. In every case the message is logged under the ERROR_MESSAGE
 * key.
 */
package app.main;

import android.content.Context;

import callback.CoinCallback;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
    public final int errorType;
    public final FirebaseManager manager;
    public final CoinCallback callback;
    public final Context context;

    @Override
    public final void onFailure(Exception exc) {
        // Each branch notifies the callback before logging, so a null callback throws before any
        // event is recorded.
        switch (this.errorType) {
            case 0: {
                this.callback.onError(exc.getLocalizedMessage());
                this.manager.logEvent(this.context, "ERROR_UPDATE_COIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 1: {
                this.callback.onError(exc.getLocalizedMessage());
                this.manager.logEvent(this.context, "ERROR_LOG_GET_COIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 2: {
                this.callback.onError(exc.getLocalizedMessage());
                this.manager.logEvent(this.context, "ERROR_SIGNIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 3: {
                this.callback.onError(exc.getLocalizedMessage());
                this.manager.logEvent(this.context, "ERROR_SIGNIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            case 4: {
                this.callback.onError(exc.getLocalizedMessage());
                this.manager.logEvent(this.context, "ERROR_UPDATE_COIN", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
            // FirebaseManager.saveNewUser passes 5, which lands in this branch.
            default: {
                this.callback.onError(exc.getLocalizedMessage());
                this.manager.logEvent(this.context, "ERROR_ADD_USER", "ERROR_MESSAGE", exc.getLocalizedMessage());
                return;
            }
        }
    }

    /**
     * errorType only selects the event name; the other arguments are used the same way in every
     * branch.
     */
    public FailureListener(FirebaseManager firebaseManager, CoinCallback coinCallback, Context context, int errorType) {
        this.errorType = errorType;
        this.manager = firebaseManager;
        this.callback = coinCallback;
        this.context = context;
    }
}
