/*
 * Assigns HeaderHolder's image and title views and sends clicks on the header layout to
 * onViewPostClicked through a ViewPostClickListener. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus _ViewBinding, so the two names must stay
 * matched.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class GiveawayWinnerAdapter$HeaderHolder_ViewBinding implements Unbinder
{
    public GiveawayWinnerAdapter$HeaderHolder_ViewBinding(final GiveawayWinnerAdapter.HeaderHolder headerHolder, final View view) {
        headerHolder.imgHeader = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_header_img, "field 'imgHeader'"), R.id.cell_giveaway_winner_header_img, "field 'imgHeader'", ImageView.class);
        headerHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_winner_header_txt_title, "field 'txtTitle'"), R.id.cell_giveaway_winner_header_txt_title, "field 'txtTitle'", TextView.class);
        // The layout view is required even though it only gets a listener, so a layout without it
        // fails when the holder is built.
        final View headerLayout = Utils.findRequiredView(view, R.id.cell_giveaway_winner_header_ll, "method 'onViewPostClicked'");
        headerLayout.setOnClickListener(new ViewPostClickListener(headerHolder));
    }

    @Override
    public void unbind() {
    }
}
