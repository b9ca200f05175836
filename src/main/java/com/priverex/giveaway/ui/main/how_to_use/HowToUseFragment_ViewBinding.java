/*
 * Wires the fragment's views: it finds the close button, stores it, and attaches a
 * CloseClickListener that calls onCloseClicked, then finds the RecyclerView. Both lookups throw if
 * the id is absent or the type differs, and unbind clears nothing.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class HowToUseFragment_ViewBinding implements Unbinder {
  public HowToUseFragment_ViewBinding(HowToUseFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.how_to_use_imb_close, "field 'imbClose' and method 'onCloseClicked'");
    target.imbClose = Utils.castView(view, R.id.how_to_use_imb_close, "field 'imbClose'", ImageButton.class);
    view.setOnClickListener(new CloseClickListener(target));
    target.rcyHowToUse = Utils.castView(Utils.findRequiredView(source, R.id.how_to_use_rcy, "field 'rcyHowToUse'"), R.id.how_to_use_rcy, "field 'rcyHowToUse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
