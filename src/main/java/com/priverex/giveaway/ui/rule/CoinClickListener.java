package com.priverex.giveaway.ui.rule;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click (doClick) to onCoinClicked on the activity it was built with.
 */
public final class CoinClickListener extends DebouncingOnClickListener {
    public final GiveawayRuleActivity activity;

    public CoinClickListener(GiveawayRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCoinClicked();
    }
}
