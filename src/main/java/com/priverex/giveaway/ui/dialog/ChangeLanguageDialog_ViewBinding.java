/*
 * Binds ChangeLanguageDialog. The confirm button is stored in btnConfirm and given a
 * ConfirmButtonListener, while the cancel button is only looked up to attach a listener that calls
 * onCancelPressed. Both views are required, so a layout missing either id fails at bind time;
 * unbind does nothing.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class ChangeLanguageDialog_ViewBinding implements Unbinder {
    public ChangeLanguageDialog_ViewBinding(ChangeLanguageDialog target, View source) {
        View confirmView = Utils.findRequiredView(source, R.id.change_language_btn_confirm, "field 'btnConfirm' and method 'onConfirmPressed'");
        target.btnConfirm = Utils.castView(confirmView, R.id.change_language_btn_confirm, "field 'btnConfirm'",Button.class);
        confirmView.setOnClickListener(new ConfirmButtonListener(target));
        View view = Utils.findRequiredView(source, R.id.change_language_btn_cancel, "method 'onCancelPressed'");
        view.setOnClickListener(new LanguageCancelButtonListener(target));
    }

    /**
     * Nested debouncing listener that forwards cancel clicks to the dialog it was created for.
     */
    public static final class LanguageCancelButtonListener extends DebouncingOnClickListener {
        public final ChangeLanguageDialog dialog;

        public LanguageCancelButtonListener(ChangeLanguageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onCancelPressed();
        }
    }

    @Override
    public void unbind() {
    }
}
