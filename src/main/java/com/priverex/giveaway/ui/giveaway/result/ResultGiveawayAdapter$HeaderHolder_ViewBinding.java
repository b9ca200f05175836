/*
 * Binds the header's image and title views, then finds the view-post control by id and gives it a
 * BackClickListener built with the holder and a fixed index. The control is kept in this binding's
 * field, not on the holder, since the holder declares no field for it.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import listener.BackClickListener;

public class ResultGiveawayAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public final View viewPostButton;

    public ResultGiveawayAdapter$HeaderHolder_ViewBinding(final ResultGiveawayAdapter$HeaderHolder target, View source) {
        target.imgHeader = (ImageView) Utils.findRequiredViewAsType(source, 2131362036, "field 'imgHeader'", ImageView.class);
        target.txtTitle = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362038, "field 'txtTitle'"), 2131362038, "field 'txtTitle'", TextView.class);
        viewPostButton = Utils.findRequiredView(source, 2131362037, "method 'onViewPostClicked'");
        viewPostButton.setOnClickListener(new BackClickListener(target, 4));
    }

    @Override
    public void unbind() {
    }
}
