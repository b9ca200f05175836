package com.priverex.giveaway.ui.main;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each doClick to the fragment's onDismissClicked and keeps a strong reference
 * to that fragment.
 */
public final class DismissClickListener extends DebouncingOnClickListener {

    public final PrivacyFragment fragment;

    public DismissClickListener(PrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDismissClicked();
    }
}
