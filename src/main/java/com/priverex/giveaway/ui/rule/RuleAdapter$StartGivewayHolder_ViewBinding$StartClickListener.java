/*
 * Forwards a click on the start button to StartGivewayHolder.onStartClicked, which gathers every
 * rule into a giveaway request and checks it; the debouncing base class drops rapid repeat taps.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuleAdapter$StartGivewayHolder_ViewBinding$StartClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.StartGivewayHolder target;

    public RuleAdapter$StartGivewayHolder_ViewBinding$StartClickListener(RuleAdapter.StartGivewayHolder startGivewayHolder) {
        this.target = startGivewayHolder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onStartClicked();
    }
}
