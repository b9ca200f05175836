/*
 * Looks up the footer's three tappable views in the inflated row and gives each one a
 * HolderClickListener built on the holder with its own index: 0 for the view named after
 * onPrivacyClicked, 1 for onSKSClicked and 2 for onRestoreClicked. findRequiredView throws if an
 * id is absent, so a layout change that drops one of these views fails as soon as the row is
 * bound.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import butterknife.internal.Utils;

import S3.HolderClickListener;

import android.view.View;

import butterknife.Unbinder;

public class SubscriptionPurchaseAdapter$FooterHolder_ViewBinding  implements Unbinder{
    public final View privacyView;
    public final View termsView;
    public final View restoreView;

    public SubscriptionPurchaseAdapter$FooterHolder_ViewBinding(SubscriptionPurchaseAdapter$FooterHolder target, View source) {
        privacyView = Utils.findRequiredView(source,2131362057, "method 'onPrivacyClicked'");
        privacyView.setOnClickListener(new HolderClickListener(target, 0));
        termsView = Utils.findRequiredView(source, 2131362059, "method 'onSKSClicked'");
        termsView.setOnClickListener(new HolderClickListener(target, 1));
        restoreView = Utils.findRequiredView(source,2131362058, "method 'onRestoreClicked'");
        restoreView.setOnClickListener(new HolderClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }
}
