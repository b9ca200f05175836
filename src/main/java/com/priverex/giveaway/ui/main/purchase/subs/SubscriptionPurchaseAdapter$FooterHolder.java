/*
 * Binds the footer row of the subscription list and forwards its privacy, terms and restore taps
 * to the fragment that the adapter holds. Each handler reads adapter.fragment when the tap happens
 * and does nothing while it is null, so taps only take effect once the adapter has its fragment.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import C0.RestoreCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.revenuecat.purchases.Purchases;

public class SubscriptionPurchaseAdapter$FooterHolder extends RecyclerView.ViewHolder{
    /**
     * Shared back-reference to the adapter; its fragment field is read fresh on every click rather
     * than stored in the holder.
     */
    public final SubscriptionPurchaseAdapter adapter;

    public SubscriptionPurchaseAdapter$FooterHolder(SubscriptionPurchaseAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick
    public void onPrivacyClicked() {
        SubscriptionPurchaseFragment fragment = this.adapter.fragment;
        if (fragment != null) {
            fragment.showPrivacyPolicy();
        }
    }

    @OnClick
    public void onRestoreClicked() {
        SubscriptionPurchaseFragment fragment = this.adapter.fragment;
        if (fragment != null) {
            fragment.showProgress();
            // Progress is shown first so that it covers the asynchronous restore; RestoreCallback
            // receives the fragment and the value 10.
            Purchases.getSharedInstance().restorePurchases(new RestoreCallback(fragment, 10));
        }
    }

    @OnClick
    public void onSKSClicked() {
        SubscriptionPurchaseFragment fragment = this.adapter.fragment;
        if (fragment != null) {
            fragment.showTermsOfService();
        }
    }
}
