/*
 * Acts as the Play billing client for PurchaseTest: tests fill skuDetails and owned, connectTo
 * installs it in a shop fragment's billing helper and runs the app's setup listener, and the
 * client records every consumed token. Every call answers synchronously on the caller's thread
 * with response code 0, so setup, product lists, restores and consumes all finish before the
 * calling method returns. The static helpers build the library's own BillingResult, SkuDetails and
 * Purchase objects from JSON, so the app parses them as it would store data.
 */
package com.priverex.giveaway.purchase;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import androidx.fragment.app.FragmentActivity;

import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.main.BillingSetupListener;

/**
 * The test's own Play store: it connects, answers the products and owned purchases the test
 * gives it, and records what the app consumes. Put in place of BillingManager.billingClient.
 */
public class TestBillingClient extends BillingClient {
    /**
     * The catalogue: querySkuDetailsAsync answers only the entries whose ids the app asks for.
     */
    public final List<SkuDetails> skuDetails = new ArrayList<>();
    /**
     * Returned by both purchase queries; each query gets a fresh copy, so later changes by the
     * test or the app don't alter an answer already given.
     */
    public final List<Purchase> owned = new ArrayList<>();
    /**
     * Purchase tokens in the order the app consumed them; a token consumed twice appears twice.
     */
    public final List<String> consumed = new ArrayList<>();

    /**
     * Code 0 is BillingResponseCode.OK and 1 is USER_CANCELED, the two codes the tests use.
     */
    public static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static SkuDetails sku(String id, long micros) throws Exception {
        // The price string is micros / 1e6 as a double, so 1,000,000 gives "$1.0" and 3,000,000
        // gives "$3.0". The SkuDetails constructor parses the JSON and throws on malformed input,
        // hence throws Exception.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"$" + micros / 1e6
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\",\"title\":\"" + id + "\"}");
    }

    /** state 0 = purchased, 4 = pending (the store's JSON codes). */
    public static Purchase purchase(String id, long time, int state) throws Exception {
        // The order id and token are both built from the time, so time 2000 gives order "GPA.2000"
        // and token "token-2000"; tests identify purchases by that number. The signature is fixed
        // text.
        return new Purchase("{\"orderId\":\"GPA." + time + "\",\"packageName\":\"com.priverex.giveaway\",\"productId\":\"" + id
                + "\",\"purchaseTime\":" + time + ",\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + time + "\"}", "signature");
    }

    /** The host's shop (MainActivity's page 2, swiped to, or PurchaseActivity's), with this store connected to it. */
    public PurchaseFragment connectTo(FragmentActivity host) {
        PurchaseFragment shop;
        // On MainActivity the shop is pager page 2, so the pager is moved there first and the
        // fragment is taken from the adapter.
        if (host instanceof MainActivity) {
            ((MainActivity) host).viewPager.setCurrentItem(2);
            shop = ((MainActivity) host).pagerAdapter.purchaseFragment;
        } else {
            shop = (PurchaseFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Swapped in before startConnection so every call made during and after setup reaches this
        // store and not the app's own client.
        shop.billingHelper.billingClient = this;
        // Uses the app's own setup listener with the helper and host, so the real setup path runs:
        // product query, then restore of owned purchases.
        startConnection(new BillingSetupListener(shop.billingHelper, host));
        return shop;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Reports setup finished at once with OK, so connectTo returns only after setup and
        // everything it triggers have run.
        listener.onBillingSetupFinished(result(0));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // Unknown ids are dropped silently. If the app asks for an id the test never added, it
        // gets a shorter list and no error.
        List<SkuDetails> asked = new ArrayList<>();
        for (SkuDetails details : skuDetails) {
            if (params.getSkusList().contains(details.getSku())) {
                asked.add(details);
            }
        }
        listener.onSkuDetailsResponse(result(0), asked);
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        // Copied so the listener gets a list that the test's later additions to owned cannot
        // change.
        listener.onQueryPurchasesResponse(result(0), new ArrayList<>(owned));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // Recorded before the listener runs, and every consume answers OK, even for a token
        // already consumed.
        consumed.add(params.getPurchaseToken());
        listener.onConsumeResponse(result(0), params.getPurchaseToken());
    }

    @Override
    public int getConnectionState() {
        // 2 is BillingClient.ConnectionState.CONNECTED, matching the instant successful
        // startConnection.
        return 2;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(0);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows nothing and delivers no purchase; the test supplies the outcome itself through
        // onPurchasesUpdated.
        return result(0);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String type) {
        // The synchronous query gives the same answer as queryPurchasesAsync, so the app sees the
        // same owned purchases whichever it uses.
        return new Purchase.PurchasesResult(result(0), new ArrayList<>(owned));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
    }

    @Override
    public void endConnection() {
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
    }

    @Override
    public boolean isReady() {
        // Always ready, as startConnection always succeeds at once.
        return true;
    }
}
