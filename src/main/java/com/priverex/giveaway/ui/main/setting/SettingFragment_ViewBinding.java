/*
 * Binds SettingFragment's list and version label from the inflated layout and makes the home icon
 * call onHomeClicked through a debouncing listener. Missing or mistyped views throw, and the
 * message names the field or method.
 */
package com.priverex.giveaway.ui.main.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment settingFragment, View view) {
        settingFragment.rcySetting = Utils.castView(Utils.findRequiredView(view, R.id.setting_rcy, "field 'rcySetting'"), R.id.setting_rcy, "field 'rcySetting'", RecyclerView.class);
        settingFragment.txtVersion = Utils.castView(Utils.findRequiredView(view, R.id.setting_txt_version, "field 'txtVersion'"), R.id.setting_txt_version, "field 'txtVersion'", TextView.class);
        // The home icon is not kept in a field; only its click listener is attached.
        Utils.findRequiredView(view, R.id.setting_img_home, "method 'onHomeClicked'").setOnClickListener(new SettingHomeListener(settingFragment));
    }

    @Override
    public void unbind() {
    }
}
