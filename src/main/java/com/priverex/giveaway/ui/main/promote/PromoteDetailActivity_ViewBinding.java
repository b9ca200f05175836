/*
 * Connects PromoteDetailActivity's layout to its fields and click handlers. Each view is looked up
 * in the source view, cast to the field's type and assigned to the target. The close, install and
 * confirm views also each get a DetailClickListener tagged 0, 1 or 2, and are kept in final
 * fields.
 */
package com.priverex.giveaway.ui.main.promote;

import butterknife.internal.Utils;
import promotion.DetailClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

public class PromoteDetailActivity_ViewBinding implements Unbinder {

    public PromoteDetailActivity_ViewBinding(PromoteDetailActivity target, View source) {
        // findRequiredView fails with the quoted description when an id is absent from the layout,
        // and castView fails the same way when the view has another class. A layout change must
        // therefore keep every id and view type listed here.
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        target.tvApp = Utils.castView(Utils.findRequiredView(source, R.id.tv_app, "field 'tvApp'"), R.id.tv_app, "field 'tvApp'", TextView.class);
        target.clTop = Utils.castView(Utils.findRequiredView(source, R.id.cl_top, "field 'clTop'"), R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        mClose = view;
        // Index 0 goes with the view whose description names ivCloseClick. The tagged listeners
        // are the only link between views and the activity's @OnClick methods, whose annotations
        // carry no ids.
        view.setOnClickListener(new DetailClickListener(target,0));
        target.tvInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvAppDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_desc, "field 'tvAppDesc'"), R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_install, "field 'btnInstall' and method 'btnInstallClick'");
        target.btnInstall = Utils.castView(view, R.id.btn_install, "field 'btnInstall'", Button.class);
        mInstall = view;
        // Index 1 goes with btnInstallClick.
        view.setOnClickListener(new DetailClickListener(target,1));
        target.etCode = Utils.castView(Utils.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirmClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        mConfirm = view;
        // Index 2 goes with btnConfirmClick.
        view.setOnClickListener(new DetailClickListener(target,2));
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.ivScreen = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen'"), R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    }

    /**
     * The clicked views are held here after construction, and unbind leaves them and the target's
     * fields untouched.
     */
    public final View mClose;

    public final View mInstall;

    public final View mConfirm;

    @Override
    public void unbind() {
    }
}
