/*
 * Binds the purchase layout's views into PurchaseFragment fields and attaches its click listeners,
 * all inside the constructor. The constructor must run after the layout is inflated, with view as
 * its root. Each lookup throws if the id is missing or the view has the wrong type, and the
 * message names the field.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PurchaseFragment_ViewBinding implements Unbinder {
    public PurchaseFragment_ViewBinding(PurchaseFragment purchaseFragment, View view) {
        purchaseFragment.imgHeader = Utils.castView(Utils.findRequiredView(view, R.id.purchase_img_header, "field 'imgHeader'"), R.id.purchase_img_header, "field 'imgHeader'", ImageView.class);
        // The close button is looked up once and reused for both the field cast and the listener
        // that calls onClose.
        View closeView = Utils.findRequiredView(view, R.id.purchase_imb_close, "field 'imbClose' and method 'onClose'");
        purchaseFragment.imbClose = Utils.castView(closeView, R.id.purchase_imb_close, "field 'imbClose'", ImageButton.class);
        closeView.setOnClickListener(new PurchaseCloseListener(purchaseFragment));
        purchaseFragment.txtPremium = Utils.castView(Utils.findRequiredView(view, R.id.purchase_txt_premium, "field 'txtPremium'"), R.id.purchase_txt_premium, "field 'txtPremium'", TextView.class);
        purchaseFragment.rcyPurchase = Utils.castView(Utils.findRequiredView(view, R.id.purchase_rcy, "field 'rcyPurchase'"), R.id.purchase_rcy, "field 'rcyPurchase'", RecyclerView.class);
        View homeView = Utils.findRequiredView(view, R.id.purchase_ll_home, "field 'viewHome' and method 'onHomeClicked'");
        // The home area is kept as a plain View, so no cast is needed.
        purchaseFragment.viewHome = homeView;
        homeView.setOnClickListener(new PurchaseHomeListener(purchaseFragment));
        purchaseFragment.viewBg = Utils.findRequiredView(view, R.id.purchase_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
    }
}
