/*
 * Wires the post screen's layout to its PostFragment. Each required view is looked up in the
 * source hierarchy, cast to its declared type and stored on a fragment field. Five clickable views
 * also get debounced listeners that call back into the fragment. All of this happens in the
 * constructor, so the fragment's fields are usable only after it returns.
 */
package com.priverex.giveaway.ui.main.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PostFragment_ViewBinding implements Unbinder {
  public PostFragment_ViewBinding(PostFragment target, View source) {
    // findRequiredView throws if the id is absent from the layout and castView throws if the view
    // has a different type; the quoted description names the field in that error.
    target.edtPost = Utils.castView(Utils.findRequiredView(source, R.id.post_edt, "field 'edtPost'"), R.id.post_edt, "field 'edtPost'", EditText.class);
    target.txtPremium = Utils.castView(Utils.findRequiredView(source, R.id.post_txt_premium, "field 'txtPremium'"), R.id.post_txt_premium, "field 'txtPremium'", TextView.class);
    target.txtSetting = Utils.castView(Utils.findRequiredView(source, R.id.post_txt_setting, "field 'txtSetting'"), R.id.post_txt_setting, "field 'txtSetting'", TextView.class);
    target.imgSetting = Utils.castView(Utils.findRequiredView(source, R.id.post_img_setting, "field 'imgSetting'"), R.id.post_img_setting, "field 'imgSetting'", ImageView.class);
    target.imgPremium = Utils.castView(Utils.findRequiredView(source, R.id.post_img_premium, "field 'imgPremium'"), R.id.post_img_premium, "field 'imgPremium'", ImageView.class);
    View view;
    // The paste area is looked up once and used both for the clPaste field and for its click
    // listener, which is why the description mentions both.
    view = Utils.findRequiredView(source, R.id.post_cl_paste, "field 'clPaste' and method 'onPasteClicked'");
    target.clPaste = Utils.castView(view, R.id.post_cl_paste, "field 'clPaste'", ConstraintLayout.class);
    view.setOnClickListener(new PasteClickListener(target));
    view = Utils.findRequiredView(source, R.id.post_floating, "field 'floatingMail' and method 'onMailClicked'");
    target.floatingMail = Utils.castView(view, R.id.post_floating, "field 'floatingMail'", FloatingActionButton.class);
    view.setOnClickListener(new MailClickListener(target));
    target.bgPost = Utils.castView(Utils.findRequiredView(source, R.id.post_parent, "field 'bgPost'"), R.id.post_parent, "field 'bgPost'", ConstraintLayout.class);
    target.purchaseImgLogo = Utils.castView(Utils.findRequiredView(source, R.id.purchase_img_logo, "field 'purchaseImgLogo'"), R.id.purchase_img_logo, "field 'purchaseImgLogo'", ImageView.class);
    // These three views are bound only for clicks and the fragment keeps no field for them, yet a
    // missing id still throws.
    Utils.findRequiredView(source, R.id.post_ll_premium, "method 'onPremiumClicked'").setOnClickListener(new PremiumClickListener(target));
    Utils.findRequiredView(source, R.id.post_ll_setting, "method 'onSettingClicked'").setOnClickListener(new SettingClickListener(target));
    Utils.findRequiredView(source, R.id.post_btn, "method 'sendPostDetailRequest'").setOnClickListener(new SendRequestClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
