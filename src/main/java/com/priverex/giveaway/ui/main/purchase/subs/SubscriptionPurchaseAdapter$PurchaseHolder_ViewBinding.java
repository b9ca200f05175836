/*
 * Fills the nine fields of a purchase row holder from its inflated view. It wires no clicks,
 * because the holder listens on the whole row itself. Lookups throw on a missing id and casts
 * throw on a wrong view type.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class SubscriptionPurchaseAdapter$PurchaseHolder_ViewBinding  implements Unbinder{
    public SubscriptionPurchaseAdapter$PurchaseHolder_ViewBinding(SubscriptionPurchaseAdapter$PurchaseHolder target, View source) {
        // The first field uses the combined lookup-and-cast helper; the rest use the two-step
        // form, which checks the same things.
        target.txtPopular = (TextView) Utils.findRequiredViewAsType(source, 2131362075, "field 'txtPopular'", TextView.class);
        target.txtTitle = (TextView) Utils.castView(Utils.findRequiredView(source,2131362078, "field 'txtTitle'"), 2131362078, "field 'txtTitle'", TextView.class);
        target.txtPrice = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362076, "field 'txtPrice'"), 2131362076, "field 'txtPrice'", TextView.class);
        target.txtDesc = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362073, "field 'txtDesc'"), 2131362073, "field 'txtDesc'", TextView.class);
        target.imgPurchase = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362068, "field 'imgPurchase'"), 2131362068, "field 'imgPurchase'", ImageView.class);
        // viewPercent and lytFreeCoin are declared as plain View, so no cast is done and their
        // type in the layout can change without breaking this binding.
        target.viewPercent = Utils.findRequiredView(source, 2131362072, "field 'viewPercent'");
        target.txtPercent = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362074, "field 'txtPercent'"), 2131362074, "field 'txtPercent'", TextView.class);
        target.imgCh = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362056, "field 'imgCh'"), 2131362056, "field 'imgCh'", ImageView.class);
        target.lytFreeCoin = Utils.findRequiredView(source, 2131362060, "field 'lytFreeCoin'");
    }

    @Override
    public void unbind() {
    }
}
