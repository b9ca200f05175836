/*
 * Click target for the result screen's share button; each accepted tap calls the fragment's
 * onShareScreenShotClicked.
 */
package com.priverex.giveaway.ui.giveaway.result;

/**
 * Debouncing drops further taps until the listener re-enables itself on the next main-loop pass.
 */
public final class ShareClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final ResultGiveawayFragment fragment;

    public ShareClickListener(ResultGiveawayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(android.view.View view) {
        // Overrides doClick and forwards to the fragment's share handler.
        this.fragment.onShareScreenShotClicked();
    }
}
