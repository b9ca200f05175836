/*
 * Attaches a save-toggle rule cell to its SaveGivewayHolder by storing the switch and the icon
 * found under their ids; no listeners are set here, because onBindViewHolder attaches the switch's
 * listener on every bind.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class RuleAdapter$SaveGivewayHolder_ViewBinding implements Unbinder {
    public RuleAdapter$SaveGivewayHolder_ViewBinding(RuleAdapter.SaveGivewayHolder saveGivewayHolder, View view) {
        saveGivewayHolder.switchSave = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_save_switch, "field 'switchSave'"), R.id.cell_rule_save_switch, "field 'switchSave'", SwitchCompat.class);
        saveGivewayHolder.imgSave = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_save_img, "field 'imgSave'"), R.id.cell_rule_save_img, "field 'imgSave'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
