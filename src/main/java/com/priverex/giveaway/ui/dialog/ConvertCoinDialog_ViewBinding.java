/*
 * Binds ConvertCoinDialog's five text views and its progress view by id, casting each text view to
 * TextView. It attaches a ConvertButtonListener to the convert button, which has no field of its
 * own. Every lookup uses findRequiredView, so a missing id fails at bind time with the named
 * field; unbind does nothing.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class ConvertCoinDialog_ViewBinding implements Unbinder {
    public ConvertCoinDialog_ViewBinding(ConvertCoinDialog target, View source) {
        target.txtBasicAmount = Utils.castView(Utils.findRequiredView(source, R.id.dialog_convert_coin_txt_basic_coin_amount, "field 'txtBasicAmount'"), R.id.dialog_convert_coin_txt_basic_coin_amount, "field 'txtBasicAmount'",TextView.class);
        target.txtProAmount = Utils.castView(Utils.findRequiredView(source, R.id.dialog_convert_coin_txt_pro_coin_amount, "field 'txtProAmount'"), R.id.dialog_convert_coin_txt_pro_coin_amount, "field 'txtProAmount'",TextView.class);
        target.txtBasicTotal = Utils.castView(Utils.findRequiredView(source, R.id.dialog_convert_coin_txt_basic_coin_total, "field 'txtBasicTotal'"), R.id.dialog_convert_coin_txt_basic_coin_total, "field 'txtBasicTotal'",TextView.class);
        target.txtProTotal = Utils.castView(Utils.findRequiredView(source, R.id.dialog_convert_coin_txt_pro_coin_total, "field 'txtProTotal'"), R.id.dialog_convert_coin_txt_pro_coin_total, "field 'txtProTotal'",TextView.class);
        target.txtTotalCoin = Utils.castView(Utils.findRequiredView(source, R.id.dialog_convert_coin_txt_total, "field 'txtTotalCoin'"), R.id.dialog_convert_coin_txt_total, "field 'txtTotalCoin'", TextView.class);
        // progress is kept as a plain View, so no cast is needed.
        target.progress = Utils.findRequiredView(source, R.id.dialog_convert_coin_progress, "field 'progress'");
        View view = Utils.findRequiredView(source, R.id.dialog_convert_coin_btn_convert, "method 'onConvertClicked'");
        view.setOnClickListener(new ConvertButtonListener(target));
    }


    @Override
    public void unbind() {
    }
}
