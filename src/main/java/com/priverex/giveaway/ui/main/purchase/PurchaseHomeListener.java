/*
 * Forwards a tap on the purchase screen's home area to PurchaseFragment.onHomeClicked, with the
 * debouncing base class filtering rapid repeated taps.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PurchaseHomeListener extends DebouncingOnClickListener {
    public final PurchaseFragment fragment;

    public PurchaseHomeListener(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onHomeClicked();
    }
}
