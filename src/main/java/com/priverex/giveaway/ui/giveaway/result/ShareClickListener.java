package com.priverex.giveaway.ui.giveaway.result;

/**
 * Click handler for the share button; it keeps the fragment it was built with.
 */
public final class ShareClickListener extends h2.b_2 {
    public final ResultGiveawayFragment fragment;

    public ShareClickListener(ResultGiveawayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // Overrides a() from h2.b_2 and forwards to the fragment's share handler.
        this.fragment.onShareScreenShotClicked();
    }
}
