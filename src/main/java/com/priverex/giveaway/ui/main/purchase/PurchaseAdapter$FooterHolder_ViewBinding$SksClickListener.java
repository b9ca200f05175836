/*
 * Forwards each debounced click on the footer's terms button to the bound FooterHolder. Its
 * onSKSClicked then asks the adapter's listener to show the terms page, if a listener is set.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PurchaseAdapter$FooterHolder_ViewBinding$SksClickListener extends DebouncingOnClickListener {
    public final PurchaseAdapter.FooterHolder holder;

    public PurchaseAdapter$FooterHolder_ViewBinding$SksClickListener(PurchaseAdapter.FooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onSKSClicked();
    }
}
