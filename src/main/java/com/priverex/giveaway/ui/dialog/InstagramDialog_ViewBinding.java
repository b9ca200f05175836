/*
 * Binds the Instagram dialog's video views and wires its Close and Follow buttons to the debounced
 * listener classes.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class InstagramDialog_ViewBinding implements Unbinder {
  /**
   * Here the source view is the dialog itself, from ButterKnife.bind(this, this), so the ids are
   * looked up in the dialog's content view.
   */
  public InstagramDialog_ViewBinding(InstagramDialog target, View source) {
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.dialog_instagram_video, "field 'videoView'"), R.id.dialog_instagram_video, "field 'videoView'", VideoView.class);
    target.videoViewContainer = Utils.findRequiredView(source, R.id.dialog_instagram_fl_video, "field 'videoViewContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_instagram_btn_close, "method 'onCloseClicked'");
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.dialog_instagram_btn_follow, "method 'onFollowClicked'");
    view.setOnClickListener(new FollowClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
