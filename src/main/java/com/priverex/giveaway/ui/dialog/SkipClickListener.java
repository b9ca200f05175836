package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards Skip clicks to onSkipScreenRecord.
 */
public final class SkipClickListener extends BaseClickListener {
  public final ScreenRecordDialog target;

  public SkipClickListener(ScreenRecordDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onSkipScreenRecord();
  }
}
