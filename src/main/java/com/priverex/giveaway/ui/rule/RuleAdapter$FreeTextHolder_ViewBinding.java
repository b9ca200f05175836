/*
 * Attaches a free-text rule cell to its FreeTextHolder by looking up the title, the input field,
 * the info button and the required marker by id and storing them in the holder. It adds a text
 * watcher that feeds every edit back to onFreeTextChanged, and a click listener that calls
 * onInfoClicked. Any id missing from the layout, or a view of the wrong class, makes the
 * constructor throw.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class RuleAdapter$FreeTextHolder_ViewBinding implements Unbinder {
    /**
     * Holds the watcher added to the input field, so the binding keeps a reference to it.
     */
    public RuleAdapter$FreeTextHolder_ViewBinding$FreeTextWatcher freeTextWatcher;

    public RuleAdapter$FreeTextHolder_ViewBinding(RuleAdapter.FreeTextHolder freeTextHolder, View view) {
        freeTextHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_rule_free_txt_title, "field 'txtTitle'"), R.id.cell_rule_free_txt_title, "field 'txtTitle'", TextView.class);
        View edtView = Utils.findRequiredView(view, R.id.cell_rule_free_edt, "field 'edt' and method 'onFreeTextChanged'");
        freeTextHolder.edt = Utils.castView(edtView, R.id.cell_rule_free_edt, "field 'edt'", EditText.class);
        this.freeTextWatcher = new RuleAdapter$FreeTextHolder_ViewBinding$FreeTextWatcher(freeTextHolder);
        ((TextView) edtView).addTextChangedListener(this.freeTextWatcher);
        View infoView = Utils.findRequiredView(view, R.id.cell_rule_free_img_info, "field 'imbInfo' and method 'onInfoClicked'");
        freeTextHolder.imbInfo = Utils.castView(infoView, R.id.cell_rule_free_img_info, "field 'imbInfo'", ImageButton.class);
        infoView.setOnClickListener(new RuleAdapter$FreeTextHolder_ViewBinding$FreeTextInfoClickListener(freeTextHolder));
        // The marker is kept as a plain View, so no cast check applies to it.
        freeTextHolder.viewRequired = Utils.findRequiredView(view, R.id.cell_rule_free_required, "field 'viewRequired'");
    }

    @Override
    public void unbind() {
    }
}
