package com.priverex.giveaway.ui.main.setting;

import h2.b_2;

/**
 * Click target for a setting row. It leads to the holder's onSettingSelected.
 */
public final class SettingHolderSelectListener extends b_2 {
    public final SettingAdapter.SettingHolder holder;

    public SettingHolderSelectListener(SettingAdapter.SettingHolder settingHolder) {
        this.holder = settingHolder;
    }

    @Override
    public final void a() {
        this.holder.onSettingSelected();
    }
}
