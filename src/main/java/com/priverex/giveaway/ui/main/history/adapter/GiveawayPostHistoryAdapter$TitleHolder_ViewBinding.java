/*
 * Fills a history date header holder with its two text views, found by id in the header layout
 * when the holder is created; a missing id makes creation fail at once.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

/**
 * Binds a history date title and its giveaway count.
 */
public class GiveawayPostHistoryAdapter$TitleHolder_ViewBinding implements Unbinder
{
    public GiveawayPostHistoryAdapter$TitleHolder_ViewBinding(final GiveawayPostHistoryAdapter.TitleHolder titleHolder, final View view) {
        // Both fields are cast to TextView, so replacing either view in the layout with a non-text
        // view throws here.
        titleHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_history_title_text, "field 'txtTitle'"), R.id.cell_giveaway_history_title_text, "field 'txtTitle'", TextView.class);
        titleHolder.txtCount = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_history_title_count, "field 'txtCount'"), R.id.cell_giveaway_history_title_count, "field 'txtCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
