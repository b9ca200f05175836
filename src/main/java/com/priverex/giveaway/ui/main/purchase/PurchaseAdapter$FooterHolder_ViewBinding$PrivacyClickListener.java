/*
 * Forwards each debounced click on the footer's privacy button to the bound FooterHolder. Its
 * onPrivacyClicked then asks the adapter's listener to show the privacy page, if a listener is
 * set.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PurchaseAdapter$FooterHolder_ViewBinding$PrivacyClickListener extends DebouncingOnClickListener {
    /**
     * The holder is fixed at construction and is the only target this listener ever calls.
     */
    public final PurchaseAdapter.FooterHolder holder;

    public PurchaseAdapter$FooterHolder_ViewBinding$PrivacyClickListener(PurchaseAdapter.FooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onPrivacyClicked();
    }
}
