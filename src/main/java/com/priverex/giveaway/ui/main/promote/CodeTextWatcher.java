/*
 * Keeps PromoteDetailActivity's confirm button in step with its code field after every edit,
 * reading the field's current text and setting the button's enabled state.
 */
package com.priverex.giveaway.ui.main.promote;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches PromoteDetailActivity's code field: the confirm button is enabled while a code is entered.
 */
public final class CodeTextWatcher implements TextWatcher {
    public final PromoteDetailActivity activity;

    public CodeTextWatcher(PromoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after each change, so deleting the last character disables the button again;
        // whitespace alone still counts as entered, since isEmpty only checks for null or zero
        // length.
        activity.btnConfirm.setEnabled(!TextUtils.isEmpty(s));
    }
}
