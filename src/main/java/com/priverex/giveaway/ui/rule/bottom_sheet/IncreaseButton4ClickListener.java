package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onIncreaseClicked4 of the fragment; this listener is set on
 * number_selection_btn_4.
 */
final class IncreaseButton4ClickListener extends b_2 {
  private final NumberSelectionFragment target;

  IncreaseButton4ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onIncreaseClicked4();
  }
}
