package com.priverex.giveaway.ui.rule;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the free-text info button, forwarding to onInfoClicked.
 */
public final class RuleAdapter$FreeTextHolder_ViewBinding$FreeTextInfoClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.FreeTextHolder target;

    public RuleAdapter$FreeTextHolder_ViewBinding$FreeTextInfoClickListener(RuleAdapter.FreeTextHolder freeTextHolder) {
        this.target = freeTextHolder;
    }

    @Override
    public final void a() {
        this.target.onInfoClicked();
    }
}
