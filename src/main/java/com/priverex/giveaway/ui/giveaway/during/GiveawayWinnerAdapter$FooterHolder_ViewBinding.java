/*
 * Looks up the footer row's required Space view and assigns it to FooterHolder.space while
 * constructing, failing at once if the layout lacks that id or the view is not a Space; unbind
 * clears nothing.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class GiveawayWinnerAdapter$FooterHolder_ViewBinding implements Unbinder
{
    public GiveawayWinnerAdapter$FooterHolder_ViewBinding(final GiveawayWinnerAdapter.FooterHolder footerHolder, final View view) {
        footerHolder.space = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_space, "field 'space'"), R.id.cell_giveaway_space, "field 'space'", Space.class);
    }

    @Override
    public void unbind() {
    }
}
