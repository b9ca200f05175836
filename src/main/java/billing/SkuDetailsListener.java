/*
 * Handles the Billing library's product details response. It checks the result, then posts a
 * PurchaseListBuilder with the list to the UI thread, so the list is built there whatever thread
 * the response arrives on.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import java.util.List;

import app.main.BillingManager;
import purchase.flow.PurchaseListBuilder;

/**
 * Receives the store's product details and has PurchaseListBuilder fill the purchase list on the
 * UI thread.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingManager manager;
    public final Context context;
    public final int kind;

    public SkuDetailsListener(BillingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Response code 0 is OK. An error, a null list or no registered listener drops the
        // response without notice. Precondition: context is an Activity and the listener is a
        // PurchaseFragment, or the casts throw.
        if (billingResult.getResponseCode() == 0 && list != null && this.manager.listener != null) {
            ((Activity) this.context).runOnUiThread(new PurchaseListBuilder((PurchaseFragment) this.manager.listener, list));
        }
    }
}
