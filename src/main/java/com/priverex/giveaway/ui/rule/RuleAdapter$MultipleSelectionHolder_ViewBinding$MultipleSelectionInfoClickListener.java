/*
 * Forwards a click on a single-picker row's info button to MultipleSelectionHolder.onInfoClicked,
 * which replaces any showing toast with the rule's info text; the debouncing base class drops
 * rapid repeat clicks.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuleAdapter$MultipleSelectionHolder_ViewBinding$MultipleSelectionInfoClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.MultipleSelectionHolder target;

    public RuleAdapter$MultipleSelectionHolder_ViewBinding$MultipleSelectionInfoClickListener(RuleAdapter.MultipleSelectionHolder multipleSelectionHolder) {
        this.target = multipleSelectionHolder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onInfoClicked();
    }
}
