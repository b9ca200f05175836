package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards cancel button clicks to the fragment's onClickCancel.
 */
public final class CancelClickListener extends BaseClickListener {
  public final CustomDialogFragment target;

  public CancelClickListener(CustomDialogFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onClickCancel();
  }
}
