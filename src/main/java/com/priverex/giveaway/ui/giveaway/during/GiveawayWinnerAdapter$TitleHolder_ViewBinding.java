/*
 * Fills TitleHolder's title and total-winner text views from the title row layout while
 * constructing, failing at once when either view is missing or is not a TextView; unbind does
 * nothing.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class GiveawayWinnerAdapter$TitleHolder_ViewBinding implements Unbinder
{
    public GiveawayWinnerAdapter$TitleHolder_ViewBinding(final GiveawayWinnerAdapter.TitleHolder titleHolder, final View view) {
        titleHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_title, "field 'txtTitle'"), R.id.cell_giveaway_winner_txt_title, "field 'txtTitle'", TextView.class);
        titleHolder.txtTotalWinner = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_total_winner, "field 'txtTotalWinner'"), R.id.cell_giveaway_winner_txt_total_winner, "field 'txtTotalWinner'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
