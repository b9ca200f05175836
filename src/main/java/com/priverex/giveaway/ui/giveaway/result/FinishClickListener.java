/*
 * Click target for the result screen's finish button; each accepted tap calls the fragment's
 * onFinishGiveawayClicked.
 */
package com.priverex.giveaway.ui.giveaway.result;

/**
 * Debouncing drops further taps until the listener re-enables itself on the next main-loop pass.
 */
public final class FinishClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final ResultGiveawayFragment fragment;

    public FinishClickListener(ResultGiveawayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(android.view.View view) {
        // Overrides doClick and forwards to the fragment's finish handler.
        this.fragment.onFinishGiveawayClicked();
    }
}
