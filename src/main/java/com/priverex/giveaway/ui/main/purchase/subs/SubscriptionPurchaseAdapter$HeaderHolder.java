/*
 * Holds the header row of the subscription list and starts a purchase of the adapter's package
 * when its subscribe view is tapped. A tap shows the fragment's progress view first. It then
 * passes the package and the fragment's host activity to the shared RevenueCat Purchases instance.
 * The result goes to a PurchaseResultCallback built on the fragment.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import S3.PurchaseResultCallback;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

public class SubscriptionPurchaseAdapter$HeaderHolder  extends RecyclerView.ViewHolder{
    /**
     * Set to 0 in the static block; PurchaseHolder reads list items at layout position minus one,
     * which leaves position 0 for this header.
     */
    public static final int VIEW_TYPE;
    public final SubscriptionPurchaseAdapter adapter;
    @BindView(2131362122)
    LinearLayoutCompat newView;
    @BindView(2131362123)
    LinearLayoutCompat newViewPro;
    @BindView(2131362129)
    Space space;
    @BindView(2131362135)
    TextView txtBasicNew;
    @BindView(2131362126)
    TextView txtExtra;
    @BindView(2131362127)
    TextView txtPro;
    @BindView(2131362136)
    TextView txtProNew;
    @BindView(2131362130)
    TextView txtSubsDesc;
    @BindView(2131362133)
    TextView txtSubsPrice;

    static {
        VIEW_TYPE = 0;
    }

    public SubscriptionPurchaseAdapter$HeaderHolder(SubscriptionPurchaseAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick
    public void onSubsClicked() {
        // Both the package and the fragment must be set on the adapter; a tap before then is
        // dropped silently, and no progress view appears.
        com.revenuecat.purchases.Package aPackage = this.adapter.productPackage;
        if (aPackage != null) {
            SubscriptionPurchaseFragment fragment = this.adapter.fragment;
            if (fragment != null) {
                fragment.showProgress();
                Purchases.getSharedInstance().purchase(
                        new PurchaseParams.Builder(fragment.hostActivity,aPackage).build(),
                        new PurchaseResultCallback(fragment));
            }
        }
    }
}
