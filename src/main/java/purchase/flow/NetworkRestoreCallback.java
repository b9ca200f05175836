/*
 * Waits for a network to become available and then consumes every in-app purchase the billing
 * client still reports as owned, using the fragment's BillingManager. Nothing happens while the
 * fragment has no billingHelper.
 */
package purchase.flow;

import android.net.ConnectivityManager;
import android.net.Network;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import app.main.BillingManager;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import java.util.Iterator;

public final class NetworkRestoreCallback extends ConnectivityManager.NetworkCallback {
    public final PurchaseFragment fragment;

    public NetworkRestoreCallback(PurchaseFragment paramPurchaseFragment) {
        this.fragment = paramPurchaseFragment;
    }

    @Override
    public final void onAvailable(Network paramNetwork) {
        super.onAvailable(paramNetwork);
        PurchaseFragment purchaseFragment = this.fragment;
        BillingManager billingManager = purchaseFragment.billingHelper;
        if (billingManager != null) {
            // Consume any in-app purchases still owned once the network is back
            Purchase.PurchasesResult purchasesResult = billingManager.billingClient.queryPurchases("inapp");
            // A null or empty purchase list skips consuming entirely.
            if (purchasesResult.getPurchasesList() != null && !purchasesResult.getPurchasesList().isEmpty()) {
                Iterator<Purchase> iterator = purchasesResult.getPurchasesList().iterator();
                while (iterator.hasNext()) {
                    String str = ((Purchase)iterator.next()).getPurchaseToken();
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(str).build();
                    // Each token is consumed in its own asynchronous call and the result is
                    // ignored; this path credits no coins, it only releases the purchases.
                    billingManager.billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
                    });
                }
            }
        }
    }
}
