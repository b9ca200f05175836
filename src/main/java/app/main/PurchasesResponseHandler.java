/*
 * Handles the owned in-app purchases queried after billing setup. Each purchase in the purchased
 * state is passed to BillingManager.handlePurchase, where it is consumed and recorded.
 */
package app.main;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final BillingManager manager;

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // Only code 0 (OK) is acted on. Unlike onPurchasesUpdated, this method does not null-check
        // the list.
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == 1) {
                    this.manager.handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
        } else {
            billingResult.getResponseCode();
        }
    }

    public PurchasesResponseHandler(BillingManager billingManager) {
        this.manager = billingManager;
    }
}
