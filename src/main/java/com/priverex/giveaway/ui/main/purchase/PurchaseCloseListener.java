package com.priverex.giveaway.ui.main.purchase;

import h2.b_2;

/**
 * Click target for the purchase close button. Keeps the fragment it was built with.
 */
public final class PurchaseCloseListener extends b_2 {
    public final PurchaseFragment fragment;

    public PurchaseCloseListener(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public final void a() {
        this.fragment.onClose();
    }
}
