package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards follow button clicks to onFollowClicked.
 */
public final class FollowClickListener extends BaseClickListener {
  public final InstagramDialog target;

  public FollowClickListener(InstagramDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onFollowClicked();
  }
}
