package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onIncreaseClicked2 of the fragment; this listener is set on
 * number_selection_btn_2.
 */
final class IncreaseButton2ClickListener extends b_2 {
  private final NumberSelectionFragment target;

  IncreaseButton2ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onIncreaseClicked2();
  }
}
