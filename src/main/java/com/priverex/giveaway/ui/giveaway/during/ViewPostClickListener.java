/*
 * Debounced click listener for the header row: DebouncingOnClickListener collapses rapid repeat
 * taps, and each accepted tap calls the held HeaderHolder's onViewPostClicked.
 */
package com.priverex.giveaway.ui.giveaway.during;

import com.priverex.giveaway.ui.giveaway.during.GiveawayWinnerAdapter.HeaderHolder;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewPostClickListener extends DebouncingOnClickListener {
    public final HeaderHolder holder;

    public ViewPostClickListener(HeaderHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(android.view.View view) {
        this.holder.onViewPostClicked();
    }
}
