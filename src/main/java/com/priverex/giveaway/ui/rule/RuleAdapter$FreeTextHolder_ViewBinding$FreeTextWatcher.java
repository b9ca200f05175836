/*
 * Relays edits in a free-text row's field to FreeTextHolder.onFreeTextChanged, which stores the
 * trimmed text in the row's model; of the three TextWatcher callbacks only onTextChanged acts.
 */
package com.priverex.giveaway.ui.rule;

import android.text.Editable;
import android.text.TextWatcher;

public final class RuleAdapter$FreeTextHolder_ViewBinding$FreeTextWatcher implements TextWatcher {
    public final RuleAdapter.FreeTextHolder target;

    public RuleAdapter$FreeTextHolder_ViewBinding$FreeTextWatcher(RuleAdapter.FreeTextHolder freeTextHolder) {
        this.target = freeTextHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This fires for setText calls made in code too, such as those made while binding a row.
        this.target.onFreeTextChanged(charSequence);
    }
}
