package com.priverex.giveaway.ui.main.purchase;

import h2.b_2;

/**
 * Routes a privacy button tap to FooterHolder.onPrivacyClicked.
 */
public final class PurchaseAdapter$FooterHolder_ViewBinding$PrivacyClickListener extends b_2 {
    public final PurchaseAdapter.FooterHolder holder;

    public PurchaseAdapter$FooterHolder_ViewBinding$PrivacyClickListener(PurchaseAdapter.FooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
        this.holder.onPrivacyClicked();
    }
}
