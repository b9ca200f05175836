/*
 * Passes a tap on a settings row to its SettingHolder.onSettingSelected, with the debouncing base
 * class filtering rapid repeated taps before doClick runs.
 */
package com.priverex.giveaway.ui.main.setting;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SettingHolderSelectListener extends DebouncingOnClickListener {
    public final SettingAdapter.SettingHolder holder;

    public SettingHolderSelectListener(SettingAdapter.SettingHolder settingHolder) {
        this.holder = settingHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onSettingSelected();
    }
}
