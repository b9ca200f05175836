/*
 * Binds ConsentActivity's two SwitchCompat fields to the views with ids sw_ad and sw_person, and
 * hooks the btn_back view to a BackClickListener built from the activity and 14. The required
 * lookups fail at bind time if a view is absent from the layout.
 */
package com.priverex.giveaway.ui.main.setting.consent;

import butterknife.internal.Utils;

import click.BackClickListener;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

public class ConsentActivity_ViewBinding implements Unbinder {
    public final View backButton;

    public ConsentActivity_ViewBinding(ConsentActivity target, View source) {
        target.swAd = Utils.findRequiredViewAsType(source, R.id.sw_ad, "field 'swAd'", SwitchCompat.class);
        // A two-step lookup then cast reaches the same result as the single typed lookup above.
        target.swPerson = Utils.castView(Utils.findRequiredView(source, R.id.sw_person, "field 'swPerson'"), R.id.sw_person, "field 'swPerson'", SwitchCompat.class);
        backButton = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
        backButton.setOnClickListener(new BackClickListener(target, 14));
    }

    /**
     * Bound fields and the back-button listener stay in place after unbind.
     */
    public void unbind() {
    }
}
