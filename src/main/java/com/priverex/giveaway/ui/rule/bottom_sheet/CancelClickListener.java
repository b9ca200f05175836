package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onCancelClicked, which dismisses the sheet without saving.
 */
final class CancelClickListener extends b_2 {
  private final NumberSelectionFragment target;

  CancelClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onCancelClicked();
  }
}
