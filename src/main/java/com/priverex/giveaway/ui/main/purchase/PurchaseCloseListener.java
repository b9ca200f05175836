/*
 * Forwards a tap on the purchase screen's close button to PurchaseFragment.onClose, with the
 * ButterKnife debouncing base class filtering rapid repeated taps.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PurchaseCloseListener extends DebouncingOnClickListener {
    public final PurchaseFragment fragment;

    public PurchaseCloseListener(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClose();
    }
}
