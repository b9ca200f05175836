/*
 * Routes clicks on the screen-record dialog's Skip button, after ButterKnife's debouncing filter,
 * to ScreenRecordDialog.onSkipScreenRecord.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SkipClickListener extends DebouncingOnClickListener {
  public final ScreenRecordDialog target;

  public SkipClickListener(ScreenRecordDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSkipScreenRecord();
  }
}
