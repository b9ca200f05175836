/*
 * Wires the footer cell's two buttons to their FooterHolder methods. Each button is looked up in
 * the inflated footer layout and given its own debouncing listener, which calls the matching
 * handler. unbind holds nothing, so it has nothing to release.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PurchaseAdapter$FooterHolder_ViewBinding implements Unbinder {
    public PurchaseAdapter$FooterHolder_ViewBinding(PurchaseAdapter.FooterHolder target, View source) {
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the method in that error.
        Utils.findRequiredView(source, R.id.cell_purchase_footer_btn_privacy, "method 'onPrivacyClicked'").setOnClickListener(new PurchaseAdapter$FooterHolder_ViewBinding$PrivacyClickListener(target));
        Utils.findRequiredView(source, R.id.cell_purchase_footer_btn_sks, "method 'onSKSClicked'").setOnClickListener(new PurchaseAdapter$FooterHolder_ViewBinding$SksClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
