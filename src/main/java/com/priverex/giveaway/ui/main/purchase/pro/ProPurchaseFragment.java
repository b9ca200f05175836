/*
 * Mirrors the basic purchase screen for the three pro coin packages, crediting pro coins instead.
 * onCreateView binds the list. onActivityCreated builds the adapter with its flag set to true and
 * this fragment as event listener, then starts a BillingHelper with the pro SKUs.
 * onSkuDetailsLoaded turns sorted store details into rows with discounts measured against the
 * cheapest package. launchPurchase and handlePurchase carry a tapped row through billing to a
 * one-time coin credit per order.
 */
package com.priverex.giveaway.ui.main.purchase.pro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PurchaseModel;
import com.priverex.giveaway.ui.main.purchase.PurchaseAdapter;

import app.util.AppUtils;

import com.priverex.giveaway.base.BaseFragment;
import com.priverex.giveaway.listener.PurchaseEventListener;
import com.priverex.giveaway.listener.PurchaseListener;
import com.priverex.giveaway.billing.BillingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProPurchaseFragment extends BaseFragment implements PurchaseListener, PurchaseEventListener {

    /**
     * Zero stands for "no base price known" and skips the discount logic.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.pro_purchase_rcy)
    public RecyclerView rcyPurchase;

    /**
     * The number in each SKU is both the package multiplier and the number of pro coins credited,
     * so both switches must match this list.
     */
    public final ArrayList<String> skuList = new ArrayList<>(Arrays.asList("pro_coin_1", "pro_coin_3", "pro_coin_5"));
    public BillingHelper billingHelper;
    public PurchaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_pro_purchase, container, false);
        ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new PurchaseAdapter(activity, true, this);

        rcyPurchase.setHasFixedSize(true);
        rcyPurchase.setLayoutManager(new LinearLayoutManager(activity));
        rcyPurchase.setAdapter(adapter);

        // This comes last in setup. The billingClient it holds is what launchPurchase uses, so
        // purchases depend on this call having run.
        billingHelper = new BillingHelper(activity, skuList, this);
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList) {
        // Details that arrive once the fragment is no longer added are ignored, because resource
        // lookups need attachment.
        if (isAdded()) {
            ArrayList<PurchaseModel> models = new ArrayList<>();

            // Ascending price order makes index 0 the cheapest package and sets the row order.
            Collections.sort(skuDetailsList, (obj1, obj2) -> {
                if (obj1.getPriceAmountMicros() < obj2.getPriceAmountMicros()) {
                    return -1;
                }
                return 1;
            });

            // The cheapest package is the base price for the discount calculation
            long defaultPrice = DEFAULT_VALUE;
            // With no details, the base stays 0 and every row shows only the store price.
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                defaultPrice = skuDetailsList.get(0).getPriceAmountMicros();
            }

            for (SkuDetails skuDetail : skuDetailsList) {
                PurchaseModel model = new PurchaseModel();
                // A SKU not matched below is treated as one package and left untitled.
                int packageCount = 1;
                long discount = 0;

                if (skuDetail.getSku().equals("pro_coin_1")) {
                    model.setTitle(getString(R.string.purchase_pro_package_1));
                    packageCount = 1;
                } else if (skuDetail.getSku().equals("pro_coin_3")) {
                    model.setTitle(getString(R.string.purchase_pro_package_2));
                    packageCount = 3;
                } else if (skuDetail.getSku().equals("pro_coin_5")) {
                    model.setTitle(getString(R.string.purchase_pro_package_3));
                    packageCount = 5;
                }

                // The store's localized price string is what the row shows as the price actually
                // paid.
                model.setDiscountedPrice(skuDetail.getPrice());

                if (defaultPrice != DEFAULT_VALUE) {
                    long defaultPackagePrice = defaultPrice * packageCount;
                    // For example, with a 2,000,000-micro base and pro_coin_5 at 8,000,000, five
                    // singles cost 10,000,000 and the discount is 2,000,000 * 100 / 10,000,000 =
                    // 20.
                    discount = (defaultPackagePrice - skuDetail.getPriceAmountMicros()) * 100 / defaultPackagePrice;

                    // Only a positive saving gets a percentage and a struck-out price, so the
                    // cheapest package never shows either.
                    if (discount > 0) {
                        model.setDiscountPercentage(String.valueOf((int) discount));

                        if (model.getDiscountedPrice() != null && model.getDiscountedPrice().length() > 0) {
                            // Where the store string starts with a digit, the currency code
                            // follows the amount. Otherwise it leads. A non-breaking space in the
                            // store string adds a space in the struck-out price too.
                            if (Character.isDigit(model.getDiscountedPrice().charAt(0))) {
                                String format;

                                if (model.getDiscountedPrice().contains("\u00a0")) {
                                    format = "%.2f %s";
                                } else {
                                    format = "%.2f%s";
                                }

                                model.setPrice(String.format(format, defaultPackagePrice / 1E06, skuDetail.getPriceCurrencyCode()));
                            } else {
                                String format;

                                if (model.getDiscountedPrice().contains("\u00a0")) {
                                    format = "%s %.2f";
                                } else {
                                    format = "%s%.2f";
                                }

                                // Micros divided by 1E06 turn 10,000,000 into 10.00, for instance
                                // "USD 10.00". Formatting uses the default locale.
                                model.setPrice(String.format(format, skuDetail.getPriceCurrencyCode(), defaultPackagePrice / 1E06));
                            }
                        }
                    }
                }

                // The row keeps its SkuDetails for building BillingFlowParams when it is tapped.
                model.setSkuDetails(skuDetail);
                models.add(model);
            }

            // The adapter's list is swapped out entirely, not appended to.
            if (adapter != null ) {
                adapter.data = models;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void launchPurchase(Object data) {
        // Only a PurchaseModel from the adapter is valid here. Any other object makes the cast
        // throw.
        PurchaseModel model = (PurchaseModel) data;
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(model.getSkuDetails()).build();
        billingHelper.billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void handlePurchase(Purchase purchase) {
        // A single last order id is remembered, with an empty string when none has been stored
        // yet.
        String orderId = activity.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE)
                .getString("PREF_LATEST_PURCHASE_ORDER_ID", "");

        // Skip an order that has already been credited or whose payment is not complete
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && !orderId.equals(purchase.getOrderId())) {
            // Unrecognized SKUs fall through without crediting anything or saving the order id.
            switch (purchase.getSku()) {
                case "pro_coin_1":
                    // The order id is recorded first, then coins are added, so a second delivery
                    // of this order fails the check above.
                    AppUtils.saveLatestOrderId(activity, purchase.getOrderId());
                    AppUtils.addProCoins(activity, 1);

                    refreshCoins();
                    break;
                case "pro_coin_3":
                    AppUtils.saveLatestOrderId(activity, purchase.getOrderId());
                    AppUtils.addProCoins(activity, 3);

                    refreshCoins();
                    break;
                case "pro_coin_5":
                    AppUtils.saveLatestOrderId(activity, purchase.getOrderId());
                    AppUtils.addProCoins(activity, 5);

                    refreshCoins();
                    break;
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The info dialog is skipped once the fragment is detached or its activity is finishing.
        if (isAdded() && !activity.isFinishing()) {
            AppUtils.showInfoDialog(activity, getString(R.string.info), message, activity.getString(R.string.ok));
        }
    }
}
