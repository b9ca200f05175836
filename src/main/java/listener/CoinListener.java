/*
 * PromoteListActivity is one implementer: PromoteActionCallback passes it to submitCode, and it
 * shows the new count in onCoinsReceived.
 */
package listener;

import com.priverex.giveaway.model.CoinModel;

/**
 * Results of FirebaseManager.submitCode for the promote screens.
 */
public interface CoinListener {
    /**
     * The call failed, with its message.
     */
    void onError(String errorMessage);

    void onCoinsUpdated(CoinModel model);

    /**
     * The coin count was stored on the user's document.
     */
    void onCoinsReceived(CoinModel model);
}
