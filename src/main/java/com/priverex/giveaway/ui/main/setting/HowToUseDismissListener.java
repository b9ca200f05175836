/*
 * Sends a tap on the how-to video's close button to HowToUseVideoActivity.onDismissClicked, with
 * the debouncing base class filtering rapid repeated taps.
 */
package com.priverex.giveaway.ui.main.setting;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class HowToUseDismissListener extends DebouncingOnClickListener {
    public final HowToUseVideoActivity activity;

    public HowToUseDismissListener(HowToUseVideoActivity howToUseVideoActivity) {
        this.activity = howToUseVideoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onDismissClicked();
    }
}
