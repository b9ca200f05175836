/*
 * Looks up pro_purchase_rcy in the fragment's layout and stores it in rcyPurchase, throwing if it
 * is absent. unbind releases nothing.
 */
package com.priverex.giveaway.ui.main.purchase.pro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class ProPurchaseFragment_ViewBinding implements Unbinder {
    public ProPurchaseFragment_ViewBinding(ProPurchaseFragment target, View view) {
        target.rcyPurchase = Utils.castView(Utils.findRequiredView(view, R.id.pro_purchase_rcy, "field 'rcyPurchase'"), R.id.pro_purchase_rcy, "field 'rcyPurchase'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
