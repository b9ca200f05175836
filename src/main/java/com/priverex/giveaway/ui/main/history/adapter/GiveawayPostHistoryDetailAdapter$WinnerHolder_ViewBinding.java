/*
 * Sets a winner row holder's picture, user name, comment and rank views from the row layout when
 * the holder is created. It also hooks one click: the view with id click_history_detail_winner
 * calls the holder's onClick through a debouncing listener.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

/**
 * Binds a winner row; a tap on the row opens the winner's profile.
 */
public class GiveawayPostHistoryDetailAdapter$WinnerHolder_ViewBinding implements Unbinder
{
    public GiveawayPostHistoryDetailAdapter$WinnerHolder_ViewBinding(final GiveawayPostHistoryDetailAdapter.WinnerHolder winnerHolder, final View view) {
        // Every lookup is required, so each of these ids must be present in the winner row layout,
        // or creating the holder throws.
        winnerHolder.imgWinner = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_img, "field 'imgWinner'"), R.id.cell_giveaway_winner_img, "field 'imgWinner'", ImageView.class);
        winnerHolder.txtUsername = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_username, "field 'txtUsername'"), R.id.cell_giveaway_winner_txt_username, "field 'txtUsername'", TextView.class);
        winnerHolder.txtComments = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_comment, "field 'txtComments'"), R.id.cell_giveaway_winner_txt_comment, "field 'txtComments'", TextView.class);
        winnerHolder.txtRank = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_txt_rank, "field 'txtRank'"), R.id.cell_giveaway_winner_txt_rank, "field 'txtRank'", TextView.class);
        // The clickable view has its own id, separate from the four stored views, and is not kept
        // in a field; the listener captures winnerHolder to reach the right row.
        Utils.findRequiredView(view, R.id.click_history_detail_winner, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                winnerHolder.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
