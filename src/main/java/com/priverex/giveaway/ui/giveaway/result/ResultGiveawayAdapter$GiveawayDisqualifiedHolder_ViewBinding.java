/*
 * Fills the disqualified row holder's two images and two texts from the item view, each by
 * resource id and cast to its declared type. Every lookup is required, so a layout missing any of
 * the four views fails at bind time, and a view of another type fails the cast.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ResultGiveawayAdapter$GiveawayDisqualifiedHolder_ViewBinding implements Unbinder {
    public ResultGiveawayAdapter$GiveawayDisqualifiedHolder_ViewBinding(ResultGiveawayAdapter$GiveawayDisqualifiedHolder target, View source) {
        target.imgWinner = (ImageView) Utils.findRequiredViewAsType(source, 2131362019, "field 'imgWinner'", ImageView.class);
        target.txtUsername = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362022, "field 'txtUsername'"), 2131362022, "field 'txtUsername'", TextView.class);
        target.txtComment = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362020, "field 'txtComment'"), 2131362020, "field 'txtComment'", TextView.class);
        target.imageArrow = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362018, "field 'imageArrow'"), 2131362018, "field 'imageArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
