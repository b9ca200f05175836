package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards OK button clicks to the fragment's onClickOkButton.
 */
public final class OkClickListener extends BaseClickListener {
  public final CustomDialogFragment target;

  public OkClickListener(CustomDialogFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onClickOkButton();
  }
}
