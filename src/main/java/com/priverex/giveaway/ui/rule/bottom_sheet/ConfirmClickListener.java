package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onConfirmClicked, which saves the count and dismisses the sheet.
 */
final class ConfirmClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  ConfirmClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onConfirmClicked();
  }
}
