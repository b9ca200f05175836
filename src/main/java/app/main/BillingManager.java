/*
 * Connects to Google Play Billing and handles purchases. Every purchase reported in the purchased
 * state is consumed and then passed to the purchase screen. The constructor builds the client with
 * itself as the update listener and starts the connection through BillingSetupListener, which
 * later queries product details and owned purchases. Purchases found by that query and purchases
 * reported by live updates both go into handlePurchase. retryCount is shared with the setup
 * listener, which uses it to limit reconnection attempts.
 */
package app.main;

import android.content.Context;

import callback.PurchaseCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import java.util.ArrayList;
import java.util.List;

import purchase.flow.PurchaseRecorder;

public final class BillingManager implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public PurchaseCallback listener;
    public ArrayList<String> skus;
    /**
     * BillingSetupListener increments this on each disconnect and stops reconnecting once it
     * reaches 10.
     */
    public int retryCount = 0;

    public final void handlePurchase(Purchase purchase) {
        // Consuming the token lets the same product be bought again. The consume callback's result
        // is ignored, and the UI step below runs without waiting for it.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        this.billingClient.consumeAsync(params, (billingResult, purchaseToken) -> {
        });
        PurchaseCallback purchaseCallback = this.listener;
        if (purchaseCallback != null) {
            // The callback must be a PurchaseFragment, or this cast throws ClassCastException.
            // PurchaseRecorder runs on that fragment's activity UI thread.
            PurchaseFragment fragment = (PurchaseFragment) purchaseCallback;
            fragment.activity.runOnUiThread(new PurchaseRecorder(fragment, purchase));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Code 0 is OK, and only purchases in state 1 (PURCHASED) are consumed, so a pending
        // purchase waits for a later update. Code 1, the user cancelling, and all other codes lead
        // to no action.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == 1) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
        } else {
            billingResult.getResponseCode();
        }
    }

    public BillingManager(Context context, ArrayList<String> skus, PurchaseCallback purchaseCallback) {
        this.skus = skus;
        this.listener = purchaseCallback;
        BillingClient client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        this.billingClient = client;
        // The connection starts during construction, so billingClient and listener must already be
        // set. Setup results arrive at BillingSetupListener.
        client.startConnection(new BillingSetupListener(this, context));
    }
}
