package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import click.BackClickListener;

public class PromoCodeDialog_ViewBinding implements Unbinder {
    public final View copyButtonView;

    public PromoCodeDialog_ViewBinding(PromoCodeDialog target, View source) {
        target.generatedCode = (TextView) Utils.findRequiredViewAsType(source, 2131362225, "field 'generatedCode'", TextView.class);
        // A single lookup serves both the copyButton field and the click handler. The view is kept
        // so the click listener stays attached to that same view.
        View view = Utils.findRequiredView(source, 2131362223, "field 'copyButton' and method 'onFollowClicked'");
        target.copyButton = (Button) Utils.castView(view, 2131362223, "field 'copyButton'", Button.class);
        copyButtonView = view;
        copyButtonView.setOnClickListener(new BackClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }
}
