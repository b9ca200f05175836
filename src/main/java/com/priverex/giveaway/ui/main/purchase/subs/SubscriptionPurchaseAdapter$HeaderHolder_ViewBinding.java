/*
 * Assigns the header holder's nine view fields from the inflated row and attaches the subscribe
 * click listener. findRequiredView throws when an id is absent, and castView throws when the view
 * has another type, so the layout and the field types must agree. The quoted description strings
 * only feed those error messages.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import butterknife.internal.Utils;

import E3.BackClickListener;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

public class SubscriptionPurchaseAdapter$HeaderHolder_ViewBinding implements Unbinder{
    public final View subsView;

    public SubscriptionPurchaseAdapter$HeaderHolder_ViewBinding(SubscriptionPurchaseAdapter$HeaderHolder target, View source) {
        // findRequiredViewAsType does the lookup and the cast in one call; the lines below do the
        // same thing in two steps.
        target.txtBasicNew = (TextView) Utils.findRequiredViewAsType(source, 2131362135, "field 'txtBasicNew'", TextView.class);
        target.txtProNew = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362136, "field 'txtProNew'"), 2131362136, "field 'txtProNew'", TextView.class);
        target.txtSubsDesc = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362130, "field 'txtSubsDesc'"), 2131362130, "field 'txtSubsDesc'", TextView.class);
        target.txtSubsPrice = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362133, "field 'txtSubsPrice'"), 2131362133, "field 'txtSubsPrice'", TextView.class);
        target.space = (Space) Utils.castView(Utils.findRequiredView(source, 2131362129, "field 'space'"), 2131362129, "field 'space'", Space.class);
        target.newView = (LinearLayoutCompat) Utils.castView(Utils.findRequiredView(source, 2131362122, "field 'newView'"), 2131362122, "field 'newView'", LinearLayoutCompat.class);
        target.newViewPro = (LinearLayoutCompat) Utils.castView(Utils.findRequiredView(source, 2131362123, "field 'newViewPro'"), 2131362123, "field 'newViewPro'", LinearLayoutCompat.class);
        target.txtExtra = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362126, "field 'txtExtra'"), 2131362126, "field 'txtExtra'", TextView.class);
        target.txtPro = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362127, "field 'txtPro'"), 2131362127, "field 'txtPro'", TextView.class);
        // The subscribe view has no field on the holder and is stored only here; its taps go to a
        // BackClickListener given the holder and the value 10.
        subsView = Utils.findRequiredView(source,2131362132, "method 'onSubsClicked'");
        subsView.setOnClickListener(new BackClickListener(target, 10));
    }

    @Override
    public void unbind() {
    }
}
