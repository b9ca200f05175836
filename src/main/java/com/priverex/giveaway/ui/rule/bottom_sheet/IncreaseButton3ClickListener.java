package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onIncreaseClicked3 of the fragment; this listener is set on
 * number_selection_btn_3.
 */
final class IncreaseButton3ClickListener extends b_2 {
  private final NumberSelectionFragment target;

  IncreaseButton3ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onIncreaseClicked3();
  }
}
