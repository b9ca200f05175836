package com.priverex.giveaway.ui.main.setting;

import h2.b_2;

/**
 * Click target for the settings home image. Keeps the fragment it was built with.
 */
public final class SettingHomeListener extends b_2 {
    public final SettingFragment fragment;

    public SettingHomeListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final void a() {
        this.fragment.onHomeClicked();
    }
}
