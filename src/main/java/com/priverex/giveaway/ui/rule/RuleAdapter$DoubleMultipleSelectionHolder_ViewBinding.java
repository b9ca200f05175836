/*
 * Wires a two-picker rule cell to its DoubleMultipleSelectionHolder. The constructor looks up the
 * title, both value labels and the first picker box by id, and stores them in the holder's fields.
 * It then attaches click listeners to both picker boxes, which call onSelection1Clicked and
 * onSelection2Clicked. Each lookup goes through findRequiredView, which throws with the quoted
 * description if the id is absent from the inflated layout. It also goes through castView, which
 * throws if the view is not of the expected class.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding implements Unbinder {
    public RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding(RuleAdapter.DoubleMultipleSelectionHolder doubleMultipleSelectionHolder, View view) {
        doubleMultipleSelectionHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_double_multiple_selection_txt_title, "field 'txtTitle'"), R.id.cell_rule_double_multiple_selection_txt_title, "field 'txtTitle'", TextView.class);
        doubleMultipleSelectionHolder.txtSelection1 = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_double_multiple_selection_txt_1, "field 'txtSelection1'"), R.id.cell_rule_double_multiple_selection_txt_1, "field 'txtSelection1'", TextView.class);
        doubleMultipleSelectionHolder.txtSelection2 = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_double_multiple_selection_txt_2, "field 'txtSelection2'"), R.id.cell_rule_double_multiple_selection_txt_2, "field 'txtSelection2'", TextView.class);
        // The first box is looked up once and used twice: it is stored in rlSelection1, whose
        // background onBindViewHolder swaps by the required flag, and it is given the click
        // listener.
        View selection1View = Utils.findRequiredView(view, R.id.cell_rule_double_multiple_selection_rl_1, "field 'rlSelection1' and method 'onSelection1Clicked'");
        doubleMultipleSelectionHolder.rlSelection1 = Utils.castView(selection1View, R.id.cell_rule_double_multiple_selection_rl_1, "field 'rlSelection1'", RelativeLayout.class);
        selection1View.setOnClickListener(new RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding$Selection1ClickListener(doubleMultipleSelectionHolder));
        // The second box gets only a listener; no holder field refers to it.
        Utils.findRequiredView(view, R.id.cell_rule_double_multiple_selection_rl_2, "method 'onSelection2Clicked'").setOnClickListener(new RuleAdapter$DoubleMultipleSelectionHolder_ViewBinding$Selection2ClickListener(doubleMultipleSelectionHolder));
    }

    @Override
    public void unbind() {
    }
}
