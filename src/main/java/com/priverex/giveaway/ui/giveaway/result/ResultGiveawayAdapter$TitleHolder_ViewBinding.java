/*
 * Fills the title row holder's two text views and its arrow image by resource id from the item
 * view, failing at bind time if any is missing or of another type. The arrow shares its id with
 * the winner row's arrow.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ResultGiveawayAdapter$TitleHolder_ViewBinding implements Unbinder {
    public ResultGiveawayAdapter$TitleHolder_ViewBinding(ResultGiveawayAdapter$TitleHolder target, View source) {
        target.txtTitle = (TextView) Utils.findRequiredViewAsType(source, 2131362043, "field 'txtTitle'", TextView.class);
        target.txtTotalWinner = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362044, "field 'txtTotalWinner'"), 2131362044, "field 'txtTotalWinner'", TextView.class);
        target.imgArrow = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362035, "field 'imgArrow'"), 2131362035, "field 'imgArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
