/*
 * Binds the custom dialog fragment's views by id and wires its Ok and Cancel buttons to the
 * debounced listener classes.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class CustomDialogFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredView fails with an exception naming the field if the layout lacks an id, so every
   * id used here must exist in the inflated layout.
   */
  public CustomDialogFragment_ViewBinding(CustomDialogFragment target, View source) {
    target.imgDialog = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_img, "field 'imgDialog'"), R.id.fragment_custom_dialog_img, "field 'imgDialog'", ImageView.class);
    target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_lottie, "field 'lottieAnimationView'"), R.id.fragment_custom_dialog_lottie, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_title, "field 'txtTitle'"), R.id.fragment_custom_dialog_title, "field 'txtTitle'", TextView.class);
    target.txtDetail = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_detail, "field 'txtDetail'"), R.id.fragment_custom_dialog_detail, "field 'txtDetail'", TextView.class);
    View view;
    // The same view is both stored in btnOk and given the click listener, so the field the handler
    // disables is the button that was tapped.
    view = Utils.findRequiredView(source, R.id.fragment_custom_dialog_btn, "field 'btnOk' and method 'onClickOkButton'");
    target.btnOk = Utils.castView(view, R.id.fragment_custom_dialog_btn, "field 'btnOk'", Button.class);
    view.setOnClickListener(new OkClickListener(target));
    view = Utils.findRequiredView(source, R.id.fragment_custom_dialog_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.fragment_custom_dialog_btn_cancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new CancelClickListener(target));
    target.videoViewContainer = Utils.findRequiredView(source, R.id.fragment_custom_dialog_img_fl_video, "field 'videoViewContainer'");
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_custom_dialog_img_video, "field 'videoView'"), R.id.fragment_custom_dialog_img_video, "field 'videoView'", VideoView.class);
  }

  /**
   * Does nothing: fields and click listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
