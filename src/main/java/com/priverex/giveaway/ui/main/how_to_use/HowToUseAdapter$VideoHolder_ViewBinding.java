/*
 * Finds the video cell's ImageView and stores it in the holder's videoView. A missing id, or a
 * view that is not an ImageView, throws an exception naming the field. unbind does nothing.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class HowToUseAdapter$VideoHolder_ViewBinding implements Unbinder {
  public HowToUseAdapter$VideoHolder_ViewBinding(HowToUseAdapter.VideoHolder target,
      View source) {
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.cell_how_to_use_video, "field 'videoView'"), R.id.cell_how_to_use_video, "field 'videoView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
