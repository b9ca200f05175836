/*
 * Fills the header holder's three view fields from the inflated header layout. It runs from
 * ButterKnife.bind in the HeaderHolder constructor, before that constructor sets text sizes and
 * labels.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PurchaseAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public PurchaseAdapter$HeaderHolder_ViewBinding(PurchaseAdapter.HeaderHolder target, View source) {
        // Each lookup fails if the id is missing, and castView fails if the found view is not the
        // expected widget class, so a layout mismatch surfaces when the header is created.
        target.txtBasic = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_header_txt_basic, "field 'txtBasic'"), R.id.cell_purchase_header_txt_basic, "field 'txtBasic'", TextView.class);
        target.txtPro = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_header_txt_pro, "field 'txtPro'"), R.id.cell_purchase_header_txt_pro, "field 'txtPro'", TextView.class);
        target.space = Utils.castView(Utils.findRequiredView(source, R.id.cell_purchase_header_space, "field 'space'"), R.id.cell_purchase_header_space, "field 'space'", Space.class);
    }

    @Override
    public void unbind() {
    }
}
