package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onIncreaseClicked5 of the fragment; this listener is set on
 * number_selection_btn_5.
 */
final class IncreaseButton5ClickListener extends b_2 {
  private final NumberSelectionFragment target;

  IncreaseButton5ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onIncreaseClicked5();
  }
}
