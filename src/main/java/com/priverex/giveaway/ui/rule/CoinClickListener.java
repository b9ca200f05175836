package com.priverex.giveaway.ui.rule;

import h2.b_2;

/**
 * Forwards each call of a() to onCoinClicked on the activity it was built with.
 */
public final class CoinClickListener extends b_2 {
    public final GiveawayRuleActivity activity;

    public CoinClickListener(GiveawayRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.onCoinClicked();
    }
}
