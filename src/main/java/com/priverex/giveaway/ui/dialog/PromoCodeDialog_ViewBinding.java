/*
 * Binds the promo code dialog's text view and copy button by id, failing if either is absent, and
 * keeps the button in a field. The button's clicks go to a BackClickListener built with the dialog
 * and a fixed index, so a tap reaches the dialog through that listener.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import click.BackClickListener;

import com.priverex.giveaway.R;

public class PromoCodeDialog_ViewBinding implements Unbinder {
    public final View copyButtonView;

    public PromoCodeDialog_ViewBinding(PromoCodeDialog target, View source) {
        target.generatedCode = Utils.findRequiredViewAsType(source, R.id.dialog_promo_code_txt_code, "field 'generatedCode'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dialog_promo_code_btn_copy, "field 'copyButton' and method 'onFollowClicked'");
        target.copyButton = Utils.castView(view, R.id.dialog_promo_code_btn_copy, "field 'copyButton'", Button.class);
        copyButtonView = view;
        copyButtonView.setOnClickListener(new BackClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }
}
