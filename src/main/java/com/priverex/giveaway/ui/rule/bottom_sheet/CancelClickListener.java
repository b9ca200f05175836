package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onCancelClicked, which dismisses the sheet without saving.
 */
final class CancelClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  CancelClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCancelClicked();
  }
}
