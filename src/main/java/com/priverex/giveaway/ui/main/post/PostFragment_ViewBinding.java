package com.priverex.giveaway.ui.main.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priverex.giveaway.R;

import binding.ViewBindingUtils;

public class PostFragment_ViewBinding implements Unbinder {
  public PostFragment_ViewBinding(PostFragment target, View source) {
    target.edtPost = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.post_edt, "field 'edtPost'"), R.id.post_edt, "field 'edtPost'", EditText.class);
    target.txtPremium = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.post_txt_premium, "field 'txtPremium'"), R.id.post_txt_premium, "field 'txtPremium'", TextView.class);
    target.txtSetting = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.post_txt_setting, "field 'txtSetting'"), R.id.post_txt_setting, "field 'txtSetting'", TextView.class);
    target.imgSetting = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.post_img_setting, "field 'imgSetting'"), R.id.post_img_setting, "field 'imgSetting'", ImageView.class);
    target.imgPremium = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.post_img_premium, "field 'imgPremium'"), R.id.post_img_premium, "field 'imgPremium'", ImageView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.post_cl_paste, "field 'clPaste' and method 'onPasteClicked'");
    target.clPaste = ViewBindingUtils.castView(view, R.id.post_cl_paste, "field 'clPaste'", ConstraintLayout.class);
    view.setOnClickListener(new PasteClickListener(target));
    view = ViewBindingUtils.findRequiredView(source, R.id.post_floating, "field 'floatingMail' and method 'onMailClicked'");
    target.floatingMail = ViewBindingUtils.castView(view, R.id.post_floating, "field 'floatingMail'", FloatingActionButton.class);
    view.setOnClickListener(new MailClickListener(target));
    target.bgPost = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.post_parent, "field 'bgPost'"), R.id.post_parent, "field 'bgPost'", ConstraintLayout.class);
    target.purchaseImgLogo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.purchase_img_logo, "field 'purchaseImgLogo'"), R.id.purchase_img_logo, "field 'purchaseImgLogo'", ImageView.class);
    ViewBindingUtils.findRequiredView(source, R.id.post_ll_premium, "method 'onPremiumClicked'").setOnClickListener(new PremiumClickListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.post_ll_setting, "method 'onSettingClicked'").setOnClickListener(new SettingClickListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.post_btn, "method 'sendPostDetailRequest'").setOnClickListener(new SendRequestClickListener(target));
  }
}
