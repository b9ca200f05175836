package com.priverex.giveaway.ui.main.history.adapter;

import com.daimajia.swipe.SwipeLayout;

import models.GiveawayHistoryItem;

// Tracks whether a history row is closed, so taps only act on closed rows
public final class GiveawayItemSwipeListener implements
        SwipeLayout.SwipeListener {
    /**
     * This listener writes the isClosed flag of the item it holds. The history adapter reads that
     * flag before acting on a row tap.
     */
    public final GiveawayHistoryItem item;

    public GiveawayItemSwipeListener(GiveawayHistoryItem item) {
        this.item = item;
    }

    @Override
    public final void a() {
        this.item.isClosed = true;
    }

    @Override
    public final void b() {

    }

    @Override
    public final void onOpen() {
        this.item.isClosed = false;
    }

    @Override
    public final void c() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void e() {
        this.item.isClosed = false;
    }
}
