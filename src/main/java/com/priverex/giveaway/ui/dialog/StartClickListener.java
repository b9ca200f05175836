package com.priverex.giveaway.ui.dialog;

import h2.BaseClickListener;

/**
 * Forwards Start clicks to onStartScreenRecord.
 */
public final class StartClickListener extends BaseClickListener {
  public final ScreenRecordDialog target;

  public StartClickListener(ScreenRecordDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick() {
    target.onStartScreenRecord();
  }
}
