/*
 * Finds the Space view in a footer cell and stores it on the holder. It throws an exception naming
 * field 'space' if the id is absent or the type differs. unbind does nothing.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class HowToUseAdapter$FooterHolder_ViewBinding implements Unbinder {
  public HowToUseAdapter$FooterHolder_ViewBinding(HowToUseAdapter.FooterHolder target,
      View source) {
    target.space = Utils.castView(Utils.findRequiredView(source, R.id.cell_giveaway_space, "field 'space'"), R.id.cell_giveaway_space, "field 'space'", Space.class);
  }

  @Override
  public void unbind() {
  }
}
