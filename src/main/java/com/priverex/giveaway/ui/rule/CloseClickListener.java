package com.priverex.giveaway.ui.rule;

import h2.b_2;

/**
 * Forwards each call of a() to onClose on the activity it was built with.
 */
public final class CloseClickListener extends b_2 {
    public final GiveawayRuleActivity activity;

    public CloseClickListener(GiveawayRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.onClose();
    }
}
