/*
 * Binds the eleven view fields of a purchase row so that onBindViewHolder can fill them without
 * repeated lookups. It runs once per holder from the PurchaseHolder constructor, before the holder
 * attaches its own row click listener. Every id must exist in the cell_purchase layout, and each
 * cast view must match its declared class. Otherwise binding throws when the row is created, not
 * when it is first shown.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PurchaseAdapter$PurchaseHolder_ViewBinding implements Unbinder {
    public PurchaseAdapter$PurchaseHolder_ViewBinding(PurchaseAdapter.PurchaseHolder target, View source) {
        target.txtPopular = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_txt_popular, "field 'txtPopular'"), R.id.cell_purchase_txt_popular, "field 'txtPopular'", TextView.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_txt_title, "field 'txtTitle'"), R.id.cell_purchase_txt_title, "field 'txtTitle'", TextView.class);
        target.txtRawPrice = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_txt_raw_price, "field 'txtRawPrice'"), R.id.cell_purchase_txt_raw_price, "field 'txtRawPrice'", TextView.class);
        target.txtPrice = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_txt_price, "field 'txtPrice'"), R.id.cell_purchase_txt_price, "field 'txtPrice'", TextView.class);
        target.txtDesc = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_txt_desc, "field 'txtDesc'"), R.id.cell_purchase_txt_desc, "field 'txtDesc'", TextView.class);
        // imgPurchase receives the special product's remote image, a free-coin icon or the basic
        // icon, depending on the model being bound.
        target.imgPurchase = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_img, "field 'imgPurchase'"), R.id.cell_purchase_img, "field 'imgPurchase'", ImageView.class);
        target.rlPrice = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_rl_price, "field 'rlPrice'"), R.id.cell_purchase_rl_price, "field 'rlPrice'", RelativeLayout.class);
        // viewPercent and lytFreeCoin stay plain Views with no cast, because the adapter only
        // changes their visibility.
        target.viewPercent = Utils.findRequiredView(source, R.id.cell_purchase_rl_price_percent, "field 'viewPercent'");
        target.txtPercent = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_txt_percent_price, "field 'txtPercent'"), R.id.cell_purchase_txt_percent_price, "field 'txtPercent'", TextView.class);
        // imgCh is tinted and shown for special and free-coin rows, and hidden for regular ones.
        target.imgCh = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_ch_img, "field 'imgCh'"), R.id.cell_purchase_ch_img, "field 'imgCh'", ImageView.class);
        target.lytFreeCoin = Utils.findRequiredView(source, R.id.cell_purchase_free_coin_lyt, "field 'lytFreeCoin'");
    }

    @Override
    public void unbind() {
    }
}
