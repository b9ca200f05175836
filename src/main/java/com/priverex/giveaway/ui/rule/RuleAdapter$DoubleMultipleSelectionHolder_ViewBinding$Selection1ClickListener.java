package com.priverex.giveaway.ui.rule;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the first number picker. a() forwards the click to onSelection1Clicked on the
 * holder.
 */
public final class RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding$Selection1ClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.DoubleMultipleSelectionHolder target;

    public RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding$Selection1ClickListener(RuleAdapter.DoubleMultipleSelectionHolder doubleMultipleSelectionHolder) {
        this.target = doubleMultipleSelectionHolder;
    }

    @Override
    public final void a() {
        this.target.onSelection1Clicked();
    }
}
