package com.priverex.giveaway.ui.main.how_to_use;

import binding.BindingClickListener;

/**
 * Forwards a bound click to the fragment's onCloseClicked.
 */
public final class CloseClickListener extends BindingClickListener {
  public final HowToUseFragment fragment;

  public CloseClickListener(HowToUseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleClick() {
    fragment.onCloseClicked();
  }
}
