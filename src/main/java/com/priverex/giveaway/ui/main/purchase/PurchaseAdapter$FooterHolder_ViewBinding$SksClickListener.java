package com.priverex.giveaway.ui.main.purchase;

import h2.b_2;

/**
 * Routes a terms button tap to FooterHolder.onSKSClicked.
 */
public final class PurchaseAdapter$FooterHolder_ViewBinding$SksClickListener extends b_2 {
    public final PurchaseAdapter.FooterHolder holder;

    public PurchaseAdapter$FooterHolder_ViewBinding$SksClickListener(PurchaseAdapter.FooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
        this.holder.onSKSClicked();
    }
}
