package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards close button clicks to onCloseClicked.
 */
public final class CloseClickListener extends BaseClickListener {
  public final InstagramDialog target;

  public CloseClickListener(InstagramDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onCloseClicked();
  }
}
