/*
 * Routes clicks on the screen-record dialog's Start button, after ButterKnife's debouncing filter,
 * to ScreenRecordDialog.onStartScreenRecord.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener {
  public final ScreenRecordDialog target;

  public StartClickListener(ScreenRecordDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onStartScreenRecord();
  }
}
