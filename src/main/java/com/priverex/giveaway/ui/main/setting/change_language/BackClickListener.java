package com.priverex.giveaway.ui.main.setting.change_language;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each doClick to onBackClicked on the activity it was built with.
 */
public final class BackClickListener extends DebouncingOnClickListener {
    public final ChangeLanguageActivity activity;

    public BackClickListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
