/*
 * Click target for the result screen's screenshot button; each accepted tap calls the fragment's
 * onTakeScreenShotClicked.
 */
package com.priverex.giveaway.ui.giveaway.result;

/**
 * Debouncing drops further taps until the listener re-enables itself on the next main-loop pass.
 */
public final class ScreenshotClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final ResultGiveawayFragment fragment;

    public ScreenshotClickListener(ResultGiveawayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(android.view.View view) {
        // Overrides doClick and forwards to the fragment's screenshot handler.
        this.fragment.onTakeScreenShotClicked();
    }
}
