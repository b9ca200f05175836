package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards the notice button's clicks to onFollowClicked.
 */
public final class InvalidLinkClickListener extends BaseClickListener {
  public final InstagramInvalidLinkDialog target;

  public InvalidLinkClickListener(InstagramInvalidLinkDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onFollowClicked();
  }
}
