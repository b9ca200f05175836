/*
 * Binds one settings row's views into a SettingAdapter.SettingHolder and makes the row clickable.
 * The holder constructor reaches this class through ButterKnife.bind. Every row inflated from
 * cell_setting must therefore contain all seven ids, or the lookup throws with the field or method
 * name.
 */
package com.priverex.giveaway.ui.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class SettingAdapter$SettingHolder_ViewBinding implements Unbinder {
    public SettingAdapter$SettingHolder_ViewBinding(SettingAdapter.SettingHolder settingHolder, View view) {
        settingHolder.img = Utils.castView(Utils.findRequiredView(view, R.id.cell_setting_img, "field 'img'"), R.id.cell_setting_img, "field 'img'", ImageView.class);
        settingHolder.imgArrow = Utils.castView(Utils.findRequiredView(view, R.id.cell_setting_img_arrow, "field 'imgArrow'"), R.id.cell_setting_img_arrow, "field 'imgArrow'", ImageView.class);
        settingHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_setting_txt, "field 'txtTitle'"), R.id.cell_setting_txt, "field 'txtTitle'", TextView.class);
        settingHolder.switchNotification = Utils.castView(Utils.findRequiredView(view, R.id.cell_setting_switch, "field 'switchNotification'"), R.id.cell_setting_switch, "field 'switchNotification'", SwitchCompat.class);
        // The two badge views are plain Views and need no cast; the adapter toggles their
        // visibility for the history row.
        settingHolder.viewBadge = Utils.findRequiredView(view, R.id.cell_setting_new_icon, "field 'viewBadge'");
        settingHolder.viewNewBadge = Utils.findRequiredView(view, R.id.cell_setting_new_badge, "field 'viewNewBadge'");
        // The click target is not stored in a field; only its listener holds the holder.
        Utils.findRequiredView(view, R.id.cell_setting_main, "method 'onSettingSelected'").setOnClickListener(new SettingHolderSelectListener(settingHolder));
    }

    @Override
    public void unbind() {
    }
}
