/*
 * Wires AppDownloadDialog's annotated fields to views in the inflated layout. Each id is looked up
 * with findRequiredView, which fails with the quoted field name if the view is absent, and is then
 * cast to the field's type. The two buttons get debouncing listeners that call onClickOkButton and
 * onClickCancel. ButterKnife.bind in the dialog constructs this class, and unbind clears nothing.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class AppDownloadDialog_ViewBinding implements Unbinder {
    public AppDownloadDialog_ViewBinding(AppDownloadDialog target, View source) {
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_title, "field 'txtTitle'"), R.id.fragment_custom_dialog_title, "field 'txtTitle'", TextView.class);
        target.txtDetail = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_detail, "field 'txtDetail'"), R.id.fragment_custom_dialog_detail, "field 'txtDetail'",TextView.class);
        // The same view object is stored in btnOk and given the click listener, so the lookup
        // happens once.
        View view = Utils.findRequiredView(source, R.id.fragment_custom_dialog_btn, "field 'btnOk' and method 'onClickOkButton'");
        target.btnOk = Utils.castView(view, R.id.fragment_custom_dialog_btn, "field 'btnOk'",Button.class);
        view.setOnClickListener(new OkButtonListener(target));
        view = Utils.findRequiredView(source, R.id.fragment_custom_dialog_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
        target.btnCancel = Utils.castView(view, R.id.fragment_custom_dialog_btn_cancel, "field 'btnCancel'", Button.class);
        view.setOnClickListener(new CancelButtonListener(target));
        target.imgLogo = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_logo, "field 'imgLogo'"), R.id.fragment_custom_dialog_logo, "field 'imgLogo'",ImageView.class);
        target.txtAppTitle = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_app_title, "field 'txtAppTitle'"), R.id.fragment_custom_dialog_app_title, "field 'txtAppTitle'",TextView.class);
    }


    @Override
    public void unbind() {
    }
}
