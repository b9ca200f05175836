package com.priverex.giveaway.ui.rule;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click (doClick) to onClose on the activity it was built with.
 */
public final class CloseClickListener extends DebouncingOnClickListener {
    public final GiveawayRuleActivity activity;

    public CloseClickListener(GiveawayRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClose();
    }
}
