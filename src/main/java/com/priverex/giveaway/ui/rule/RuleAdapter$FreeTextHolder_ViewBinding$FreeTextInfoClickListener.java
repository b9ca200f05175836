/*
 * Forwards a click on a free-text row's info button to that row's holder, which shows the rule's
 * info text as a toast; the debouncing base class drops repeat clicks that arrive in quick
 * succession.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuleAdapter$FreeTextHolder_ViewBinding$FreeTextInfoClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.FreeTextHolder target;

    public RuleAdapter$FreeTextHolder_ViewBinding$FreeTextInfoClickListener(RuleAdapter.FreeTextHolder freeTextHolder) {
        this.target = freeTextHolder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onInfoClicked();
    }
}
