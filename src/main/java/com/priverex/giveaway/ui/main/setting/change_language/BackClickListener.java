package com.priverex.giveaway.ui.main.setting.change_language;

import h2.b_2;

/**
 * Forwards each call of a() to onBackClicked on the activity it was built with.
 */
public final class BackClickListener extends b_2 {
    public final ChangeLanguageActivity activity;

    public BackClickListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.onBackClicked();
    }
}
