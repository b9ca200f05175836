package callback;

import com.priverex.giveaway.model.CoinModel;

/**
 * Results of FirebaseManager's coin calls on the users/{id} document.
 */
public interface CoinCallback {
    /**
     * The coin count was written.
     */
    void onCoinsUpdated(CoinModel coinModel);

    /**
     * The user's coins were read, or a new user was saved.
     */
    void onCoinsLoaded(CoinModel coinModel);

    /**
     * A Firebase call failed, with its message.
     */
    void onError(String message);
}
