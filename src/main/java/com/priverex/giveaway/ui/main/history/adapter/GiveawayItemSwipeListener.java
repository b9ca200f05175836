/*
 * Keeps a history item's isClosed flag in step with its swipe row, so the adapter's tap handler
 * acts only on a row that is fully closed.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import com.daimajia.swipe.SwipeLayout;

import models.GiveawayHistoryItem;

// Tracks whether a history row is closed, so taps only act on closed rows
public final class GiveawayItemSwipeListener implements
        SwipeLayout.SwipeListener {
    public final GiveawayHistoryItem item;

    public GiveawayItemSwipeListener(GiveawayHistoryItem item) {
        this.item = item;
    }

    @Override
    public final void onClose(SwipeLayout layout) {
        this.item.isClosed = true;
    }

    /**
     * Left empty so the item still counts as open while it slides shut; only a finished close,
     * through onClose, marks it closed again.
     */
    @Override
    public final void onStartClose(SwipeLayout layout) {

    }

    @Override
    public final void onOpen(SwipeLayout layout) {
        this.item.isClosed = false;
    }

    @Override
    public final void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public final void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }

    @Override
    public final void onStartOpen(SwipeLayout layout) {
        this.item.isClosed = false;
    }
}
