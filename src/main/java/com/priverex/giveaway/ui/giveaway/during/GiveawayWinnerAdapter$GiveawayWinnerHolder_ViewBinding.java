/*
 * Assigns GiveawayWinnerHolder's image view and three text views from the winner row layout, each
 * found by resource id and checked for the expected widget type. All work happens in the
 * constructor, which ButterKnife.bind runs from the holder's constructor, so the fields are set
 * before the adapter calls bind on the holder. unbind leaves the fields in place.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class GiveawayWinnerAdapter$GiveawayWinnerHolder_ViewBinding implements Unbinder
{
    public GiveawayWinnerAdapter$GiveawayWinnerHolder_ViewBinding(final GiveawayWinnerAdapter.GiveawayWinnerHolder giveawayWinnerHolder, final View view) {
        // The quoted description appears only in the error raised when the view is absent or has a
        // different type.
        giveawayWinnerHolder.imgWinner = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_img, "field 'imgWinner'"), R.id.cell_giveaway_winner_img, "field 'imgWinner'", ImageView.class);
        giveawayWinnerHolder.txtUsername = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_username, "field 'txtUsername'"), R.id.cell_giveaway_winner_txt_username, "field 'txtUsername'", TextView.class);
        giveawayWinnerHolder.txtComment = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_comment, "field 'txtComment'"), R.id.cell_giveaway_winner_txt_comment, "field 'txtComment'", TextView.class);
        giveawayWinnerHolder.txtRank = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_rank, "field 'txtRank'"), R.id.cell_giveaway_winner_txt_rank, "field 'txtRank'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
