/*
 * Fills the winner row holder's five view fields by resource id from the item view, each cast to
 * its declared type. All lookups are required, so a layout missing any of them fails at bind time
 * rather than leaving a null field to fail later.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ResultGiveawayAdapter$GiveawayWinnerHolder_ViewBinding implements Unbinder {
    public ResultGiveawayAdapter$GiveawayWinnerHolder_ViewBinding(ResultGiveawayAdapter$GiveawayWinnerHolder target, View source) {
        // The arrow image found below uses the same id as the title row's arrow, so both layouts
        // must define that id.
        target.imgWinner = (ImageView) Utils.findRequiredViewAsType(source, 2131362040, "field 'imgWinner'", ImageView.class);
        target.txtUsername = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362045, "field 'txtUsername'"), 2131362045, "field 'txtUsername'", TextView.class);
        target.txtComment = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362041, "field 'txtComment'"), 2131362041, "field 'txtComment'", TextView.class);
        target.txtRank = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362042, "field 'txtRank'"), 2131362042, "field 'txtRank'", TextView.class);
        target.imageArrow = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362035, "field 'imageArrow'"), 2131362035, "field 'imageArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
