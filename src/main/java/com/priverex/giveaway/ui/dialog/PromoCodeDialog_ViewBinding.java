package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import listener.BackClickListener;

public class PromoCodeDialog_ViewBinding implements Unbinder {
    public final View copyButtonView;

    public PromoCodeDialog_ViewBinding(PromoCodeDialog target, View source) {
        target.generatedCode = (TextView) ViewBindingUtils.findRequiredViewAsType(source, 2131362225, "field 'generatedCode'", TextView.class);
        // A single lookup serves both the copyButton field and the click handler. The view is kept
        // so the click listener stays attached to that same view.
        View view = ViewBindingUtils.findRequiredView(source, 2131362223, "field 'copyButton' and method 'onFollowClicked'");
        target.copyButton = (Button) ViewBindingUtils.castView(view, 2131362223, "field 'copyButton'", Button.class);
        copyButtonView = view;
        copyButtonView.setOnClickListener(new BackClickListener(target, 2));
    }
}
