/*
 * Wires the promo dialog's views: the code field, a cancel button that only dismisses, and a
 * debounced confirm button. Confirm reads the trimmed code and checks it against the set of used
 * codes in the PREFERENCES_SETTINGS preferences, then against PREF_MY_CODE. A new matching code
 * adds PREF_MY_COUNT pro coins, records the code as used and closes the dialog. Every branch
 * reports through the dialog's callback, which must be a PurchaseFragment because it is cast to
 * one. With a null callback, confirm does nothing visible and the dialog stays open. unbind
 * releases nothing.
 */
package com.priverex.giveaway.ui.dialog;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;
import com.priverex.giveaway.base.BaseFragment;
import com.priverex.giveaway.listener.PurchaseCallback;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import app.util.AppUtils;

import java.util.HashSet;

public class PromoDialog_ViewBinding implements Unbinder {
    public PromoDialog_ViewBinding(PromoDialog target, View view) {
        target.edtPromo = Utils.castView(Utils.findRequiredView(view, R.id.dialog_promo_edt, "field 'edtPromo'"), R.id.dialog_promo_edt, "field 'edtPromo'", EditText.class);
        Utils.findRequiredView(view, R.id.dialog_promo_btn_confirm, "method 'onConfirmClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PromoDialog dialog = target;
                // Trimming means " ABC " and "ABC" count as the same code, both for the used-code
                // check and when it is stored.
                String code = dialog.edtPromo.getText().toString().trim();
                // Mode 0 is Context.MODE_PRIVATE. The same preferences file holds the used codes,
                // the valid code and its coin count.
                SharedPreferences preferences = dialog.context.getSharedPreferences("PREFERENCES_SETTINGS", 0);
                // A code can only be redeemed once
                if (new HashSet<>(preferences.getStringSet("PREF_USED_CODE_ARRAY", new HashSet<>())).contains(code)) {
                    PurchaseCallback callback = dialog.callback;
                    if (callback != null) {
                        String message = dialog.context.getString(R.string.message_promo_already_used);
                        AppUtils.showMessage(((PurchaseFragment) callback).activity, message);
                    }
                } else if (!code.equals(dialog.context.getSharedPreferences("PREFERENCES_SETTINGS", 0)
                        .getString("PREF_MY_CODE", ""))) {
                    PurchaseCallback callback = dialog.callback;
                    if (callback != null) {
                        String message = dialog.context.getString(R.string.message_promo_invalid_code);
                        AppUtils.showMessage(((PurchaseFragment) callback).activity, message);
                    }
                } else {
                    PurchaseCallback callback = dialog.callback;
                    if (callback != null) {
                        // The coin amount comes from PREF_MY_COUNT, which defaults to 0 when it is
                        // missing.
                        int count = dialog.context.getSharedPreferences("PREFERENCES_SETTINGS", 0).getInt("PREF_MY_COUNT", 0);
                        // Coins are added to the fragment's activity and refreshCoins is called so
                        // the fragment can update after the grant.
                        BaseFragment fragment = (PurchaseFragment) callback;
                        AppUtils.addProCoins(fragment.activity, count);
                        fragment.refreshCoins();
                        SharedPreferences settings = dialog.context.getSharedPreferences("PREFERENCES_SETTINGS", 0);
                        SharedPreferences.Editor editor = settings.edit();
                        // The stored set is copied before adding to it, because the set returned
                        // by getStringSet must not be changed in place. Writing a new instance
                        // also makes the change persist.
                        HashSet<String> usedCodes = new HashSet<>(settings.getStringSet("PREF_USED_CODE_ARRAY",
                                new HashSet<>()));
                        usedCodes.add(code);
                        editor.putStringSet("PREF_USED_CODE_ARRAY", usedCodes).apply();
                        editor.commit();
                        // The dialog is dismissed only after a successful redeem. After an error
                        // message it stays open so another code can be entered.
                        dialog.dismiss();
                    }
                }
            }
        });
        Utils.findRequiredView(view, R.id.dialog_promo_btn_cancel, "method 'onCancelClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
