/*
 * Forwards a tap on the settings screen's home icon to SettingFragment.onHomeClicked, with the
 * debouncing base class filtering rapid repeated taps.
 */
package com.priverex.giveaway.ui.main.setting;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SettingHomeListener extends DebouncingOnClickListener {
    public final SettingFragment fragment;

    public SettingHomeListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onHomeClicked();
    }
}
