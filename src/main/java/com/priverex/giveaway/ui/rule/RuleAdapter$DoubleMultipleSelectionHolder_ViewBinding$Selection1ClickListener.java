package com.priverex.giveaway.ui.rule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the first number picker. doClick forwards the click to onSelection1Clicked on the
 * holder.
 */
public final class RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding$Selection1ClickListener extends DebouncingOnClickListener {
    public final RuleAdapter.DoubleMultipleSelectionHolder target;

    public RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding$Selection1ClickListener(RuleAdapter.DoubleMultipleSelectionHolder doubleMultipleSelectionHolder) {
        this.target = doubleMultipleSelectionHolder;
    }

    @Override
    public final void doClick(View view) {
        this.target.onSelection1Clicked();
    }
}
