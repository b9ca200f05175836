/*
 * Fills a detail section header holder with its title and total-winner text views, found by id
 * when the holder is created.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

/**
 * Binds a detail section title and its winner count.
 */
public class GiveawayPostHistoryDetailAdapter$TitleHolder_ViewBinding implements Unbinder
{
    public GiveawayPostHistoryDetailAdapter$TitleHolder_ViewBinding(final GiveawayPostHistoryDetailAdapter.TitleHolder titleHolder, final View view) {
        // The ids share the cell_giveaway_winner prefix with the winner rows, but they are read
        // from the view passed in here, and creation throws if either is absent from it.
        titleHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_title, "field 'txtTitle'"), R.id.cell_giveaway_winner_txt_title, "field 'txtTitle'", TextView.class);
        titleHolder.txtTotalWinner = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_total_winner, "field 'txtTotalWinner'"), R.id.cell_giveaway_winner_txt_total_winner, "field 'txtTotalWinner'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
