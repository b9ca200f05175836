/*
 * Forwards a click on a single-picker row's selection box to
 * MultipleSelectionHolder.onSelectionClicked, which opens a selection sheet for the row's first
 * selection model; the debouncing base class drops rapid repeat clicks.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuleAdapter$MultipleSelectionHolder_ViewBinding$MultipleSelectionClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.MultipleSelectionHolder target;

    public RuleAdapter$MultipleSelectionHolder_ViewBinding$MultipleSelectionClickListener(RuleAdapter.MultipleSelectionHolder multipleSelectionHolder) {
        this.target = multipleSelectionHolder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onSelectionClicked();
    }
}
