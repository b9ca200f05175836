/*
 * Finds basic_purchase_rcy in the inflated layout and assigns it to the fragment's list field,
 * failing if the view is missing. unbind clears nothing.
 */
package com.priverex.giveaway.ui.main.purchase.basic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class BasicPurchaseFragment_ViewBinding implements Unbinder {
    public BasicPurchaseFragment_ViewBinding(BasicPurchaseFragment target, View view) {
        target.rcyBasicPurchase = Utils.castView(Utils.findRequiredView(view, R.id.basic_purchase_rcy, "field 'rcyBasicPurchase'"), R.id.basic_purchase_rcy, "field 'rcyBasicPurchase'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
