package com.priverex.giveaway.ui.main;

import bindings.DebouncedClickListener;

/**
 * Forwards each onDebouncedClick to the fragment's onDismissClicked and keeps a strong reference
 * to that fragment.
 */
public final class DismissClickListener extends DebouncedClickListener {

    public final PrivacyFragment fragment;

    public DismissClickListener(PrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick() {
        fragment.onDismissClicked();
    }
}
