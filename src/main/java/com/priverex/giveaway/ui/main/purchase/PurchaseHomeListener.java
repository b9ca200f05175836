package com.priverex.giveaway.ui.main.purchase;

import h2.b_2;

/**
 * Click target for the purchase home view. Keeps the fragment it was built with.
 */
public final class PurchaseHomeListener extends b_2 {
    public final PurchaseFragment fragment;

    public PurchaseHomeListener(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public final void a() {
        this.fragment.onHomeClicked();
    }
}
