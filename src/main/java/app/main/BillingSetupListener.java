/*
 * Reacts to Play Billing connection events for one BillingManager. On a successful setup it
 * queries in-app product details and the in-app purchases the user already owns; the owned
 * purchases reach BillingManager.handlePurchase through PurchasesResponseHandler. On disconnection
 * it reconnects with itself as the listener for the first nine drops, counting them in the
 * manager's shared retryCount. After that it shows a connection-problem dialog on the purchase
 * screen instead.
 */
package app.main;

import android.app.Activity;
import android.content.Context;

import billing.SkuDetailsListener;

import callback.PurchaseCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Context context;
    public final BillingManager manager;

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager billingManager = this.manager;
        // retryCount starts at 0, so the first nine disconnects (counts 1 to 9) reconnect. The
        // tenth disconnect makes the count 10 and falls through to the dialog.
        int i = billingManager.retryCount + 1;
        billingManager.retryCount = i;
        if (i < 10) {
            if (billingManager.billingClient != null) {
                Context context = this.context;
                // If the context or its package manager is missing, no reconnect is attempted and
                // no dialog is shown.
                if (context != null && context.getPackageManager() != null) {
                    this.manager.billingClient.startConnection(this);
                    return;
                }
                return;
            }
            return;
        }
        // The context is cast to Activity, so a non-Activity context throws here. No dialog is
        // shown on a screen that is finishing.
        if (billingManager.listener != null && billingManager.billingClient != null && !((Activity) this.context).isFinishing()) {
            PurchaseCallback purchaseCallback = this.manager.listener;
            String string = this.context.getString(R.string.purchase_message_connection_with_google_play);
            ((PurchaseFragment) purchaseCallback).showInfoDialog(string);
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // The two queries start without waiting for each other. Their results arrive at
        // SkuDetailsListener and PurchasesResponseHandler respectively.
        if (billingResult.getResponseCode() == 0) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(this.manager.skus).setType("inapp").build();
            BillingManager billingManager = this.manager;
            billingManager.billingClient.querySkuDetailsAsync(params, new SkuDetailsListener(billingManager, this.context, 9));
            BillingManager purchaseManager = this.manager;
            purchaseManager.billingClient.queryPurchasesAsync("inapp", new PurchasesResponseHandler(purchaseManager));
            return;
        }
        BillingManager billingManager = this.manager;
        // A failed setup shows the dialog only after ten disconnects have been counted. Earlier
        // failures are silent, and no retry is started from this method.
        if (billingManager.retryCount >= 10 && billingManager.listener != null && billingManager.billingClient != null && !((Activity) this.context).isFinishing()) {
            PurchaseCallback purchaseCallback = this.manager.listener;
            String string = this.context.getString(R.string.purchase_message_connection_with_google_play);
            ((PurchaseFragment) purchaseCallback).showInfoDialog(string);
        }
    }

    public BillingSetupListener(BillingManager billingManager, Context context) {
        this.manager = billingManager;
        this.context = context;
    }
}
