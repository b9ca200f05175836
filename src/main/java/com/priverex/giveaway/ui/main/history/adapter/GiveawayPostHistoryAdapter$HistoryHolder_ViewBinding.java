/*
 * Looks up each view of a history row by id once, when the holder is created, and stores it in the
 * holder's fields so binding a row needs no further lookups. Two taps are wired: the swipe layout
 * calls onClickLayout, and the close button under it calls onClickDelete. Both go through
 * ButterKnife's debouncing listener, which drops a second tap that comes too soon after the first.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.priverex.giveaway.R;

/**
 * Binds a history row: the swipe layout (a tap on it opens the row), its picture, texts and lock,
 * and the delete button under it.
 */
public class GiveawayPostHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder
{
    public GiveawayPostHistoryAdapter$HistoryHolder_ViewBinding(final GiveawayPostHistoryAdapter.HistoryHolder historyHolder, final View view) {
        // findRequiredView throws if the id is missing from the row layout, so a layout edit that
        // drops or renames this id fails here, when the row is created; the description string
        // only names the field and method in that error.
        View swipe = Utils.findRequiredView(view, R.id.cell_giveaway_history_swipe, "field 'swipeLayout' and method 'onClickLayout'");
        historyHolder.swipeLayout = Utils.castView(swipe, R.id.cell_giveaway_history_swipe, "field 'swipeLayout'", SwipeLayout.class);
        swipe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                historyHolder.onClickLayout();
            }
        });
        historyHolder.imgPost = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_history_img, "field 'imgPost'"), R.id.cell_giveaway_history_img, "field 'imgPost'", ImageView.class);
        historyHolder.txtHistoryTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_history_title, "field 'txtHistoryTitle'"), R.id.cell_giveaway_history_title, "field 'txtHistoryTitle'", TextView.class);
        historyHolder.txtUsername = Utils.castView(Utils.findRequiredView(view, R.id.cell_giveaway_history_username_txt, "field 'txtUsername'"), R.id.cell_giveaway_history_username_txt, "field 'txtUsername'", TextView.class);
        // unlockView is kept as a plain View with no cast, so the layout may use any view type for
        // the coin lock.
        historyHolder.unlockView = Utils.findRequiredView(view, R.id.cell_giveaway_history_coin_lyt, "field 'unlockView'");
        // The close button is not stored in a field; only its listener refers to it, and the
        // listener captures historyHolder so the tap reaches the holder that owns this row.
        Utils.findRequiredView(view, R.id.cell_giveaway_history_swipe_close, "method 'onClickDelete'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                historyHolder.onClickDelete();
            }
        });
    }

    /**
     * Leaves the holder's fields and the listeners as they were set.
     */
    @Override
    public void unbind() {
    }
}
