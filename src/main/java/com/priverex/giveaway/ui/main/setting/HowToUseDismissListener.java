package com.priverex.giveaway.ui.main.setting;

import h2.b_2;

/**
 * Click target on the close button. It leads to onDismissClicked, which acts as back.
 */
public final class HowToUseDismissListener extends b_2 {
    public final HowToUseVideoActivity activity;

    public HowToUseDismissListener(HowToUseVideoActivity howToUseVideoActivity) {
        this.activity = howToUseVideoActivity;
    }

    @Override
    public final void a() {
        this.activity.onDismissClicked();
    }
}
