package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import listener.BackClickListener;

public class ResultGiveawayAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public final View viewPostButton;

    public ResultGiveawayAdapter$HeaderHolder_ViewBinding(final ResultGiveawayAdapter$HeaderHolder target, View source) {
        target.imgHeader = (ImageView) ViewBindingUtils.findRequiredViewAsType(source, 2131362036, "field 'imgHeader'", ImageView.class);
        target.txtTitle = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, 2131362038, "field 'txtTitle'"), 2131362038, "field 'txtTitle'", TextView.class);
        // This view is bound only for its click and has no field in the holder, so the reference
        // is kept here.
        viewPostButton = ViewBindingUtils.findRequiredView(source, 2131362037, "method 'onViewPostClicked'");
        viewPostButton.setOnClickListener(new BackClickListener(target, 4));
    }
}
