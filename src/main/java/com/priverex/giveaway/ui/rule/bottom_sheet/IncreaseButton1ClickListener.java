package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onIncreaseClicked1 of the fragment; this listener is set on
 * number_selection_btn_1.
 */
final class IncreaseButton1ClickListener extends b_2 {
  private final NumberSelectionFragment target;

  IncreaseButton1ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onIncreaseClicked1();
  }
}
