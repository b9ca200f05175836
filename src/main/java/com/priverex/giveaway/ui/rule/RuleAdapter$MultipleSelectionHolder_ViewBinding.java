/*
 * Attaches a single-picker rule cell to its MultipleSelectionHolder by storing the title label,
 * the selection label and the info button in the holder. It makes the info button call
 * onInfoClicked and the surrounding selection box call onSelectionClicked. Each view must exist
 * under its id and be of the named class, or the constructor throws.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class RuleAdapter$MultipleSelectionHolder_ViewBinding implements Unbinder {
    public RuleAdapter$MultipleSelectionHolder_ViewBinding(RuleAdapter.MultipleSelectionHolder multipleSelectionHolder, View view) {
        multipleSelectionHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_multiple_selection_txt_title, "field 'txtTitle'"), R.id.cell_rule_multiple_selection_txt_title, "field 'txtTitle'", TextView.class);
        multipleSelectionHolder.txtSelection = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_multiple_selection_txt, "field 'txtSelection'"), R.id.cell_rule_multiple_selection_txt, "field 'txtSelection'", TextView.class);
        View infoView = Utils.findRequiredView(view, R.id.cell_rule_multiple_selection_img_info, "field 'imbInfo' and method 'onInfoClicked'");
        multipleSelectionHolder.imbInfo = Utils.castView(infoView, R.id.cell_rule_multiple_selection_img_info, "field 'imbInfo'", ImageButton.class);
        infoView.setOnClickListener(new RuleAdapter$MultipleSelectionHolder_ViewBinding$MultipleSelectionInfoClickListener(multipleSelectionHolder));
        // The selection box is reached only through its click listener; the holder keeps the label
        // inside it, not the box itself.
        Utils.findRequiredView(view, R.id.cell_rule_multiple_selection_rl, "method 'onSelectionClicked'").setOnClickListener(new RuleAdapter$MultipleSelectionHolder_ViewBinding$MultipleSelectionClickListener(multipleSelectionHolder));
    }

    @Override
    public void unbind() {
    }
}
