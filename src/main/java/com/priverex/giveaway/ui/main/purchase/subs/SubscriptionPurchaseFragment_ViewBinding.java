/*
 * Binds the purchase fragment's six views from its inflated layout and wires two taps to
 * FragmentClickListener instances on the fragment: index 0 for the close button and 1 for the home
 * view. A missing id or a view of the wrong type throws during binding.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import butterknife.internal.Utils;

import S3.FragmentClickListener;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class SubscriptionPurchaseFragment_ViewBinding implements Unbinder {
    public final View closeView;
    public final View homeView;

    public SubscriptionPurchaseFragment_ViewBinding(SubscriptionPurchaseFragment subscriptionPurchaseFragment, View view) {
        // The close button is looked up once and serves as both the imbClose field and the click
        // target; its description names both roles for the error message.
        View view2 = Utils.findRequiredView(view, 2131362581, "field 'imbClose' and method 'onClose'");
        subscriptionPurchaseFragment.imbClose = (ImageButton) Utils.castView(
                view2, 2131362581, "field 'imbClose'", ImageButton.class);
        closeView = view2;
        closeView.setOnClickListener(new FragmentClickListener(subscriptionPurchaseFragment, 0));
        subscriptionPurchaseFragment.txtPremium = (TextView) Utils.castView(
                Utils.findRequiredView(view, 2131362589, "field 'txtPremium'"),
                2131362589, "field 'txtPremium'", TextView.class);
        subscriptionPurchaseFragment.rcyPurchase = (RecyclerView) Utils.castView(
                Utils.findRequiredView(view, 2131362587, "field 'rcyPurchase'"),
                2131362587, "field 'rcyPurchase'", RecyclerView.class);
        // Chained assignment: the same view object becomes the fragment's viewHome and homeView
        // here, so hiding viewHome in onActivityCreated also hides the tappable area.
        homeView = subscriptionPurchaseFragment.viewHome = Utils.findRequiredView(
                view, 2131362585, "field 'viewHome' and method 'onHomeClicked'");
        homeView.setOnClickListener(
                new FragmentClickListener(subscriptionPurchaseFragment, 1));

        subscriptionPurchaseFragment.purchaseContainer = (ConstraintLayout) Utils.castView(
                Utils.findRequiredView(view, 2131362579, "field 'purchaseContainer'"),
                2131362579, "field 'purchaseContainer'", ConstraintLayout.class);
        // progress stays a plain View, so any view type works; showProgress and hideProgress only
        // toggle its visibility.
        subscriptionPurchaseFragment.progress = Utils.findRequiredView(view, 2131362571, "field 'progress'");
    }

    @Override
    public void unbind() {
    }
}
