/*
 * Attaches the start cell to its StartGivewayHolder. It stores the coin label, which
 * onBindViewHolder fills with the cost, and makes the start view call onStartClicked. A missing
 * id, or a label that is not a TextView, makes the constructor throw.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class RuleAdapter$StartGivewayHolder_ViewBinding implements Unbinder {
    public RuleAdapter$StartGivewayHolder_ViewBinding(RuleAdapter.StartGivewayHolder startGivewayHolder, View view) {
        startGivewayHolder.txtCoin = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_start_txt_coin, "field 'txtCoin'"), R.id.cell_rule_start_txt_coin, "field 'txtCoin'", TextView.class);
        Utils.findRequiredView(view, R.id.cell_rule_start_giveaway, "method 'onStartClicked'").setOnClickListener(new RuleAdapter$StartGivewayHolder_ViewBinding$StartClickListener(startGivewayHolder));
    }

    @Override
    public void unbind() {
    }
}
