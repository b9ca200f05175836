package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onConfirmClicked, which saves the count and dismisses the sheet.
 */
final class ConfirmClickListener extends b_2 {
  private final NumberSelectionFragment target;

  ConfirmClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onConfirmClicked();
  }
}
