package com.priverex.giveaway.ui.rule.bottom_sheet;

import h2.b_2;

/**
 * Each a() call is sent to onIncreaseClicked, a step of +1; this listener is set on
 * number_selection_imb_increase.
 */
final class IncreaseClickListener extends b_2 {
  private final NumberSelectionFragment target;

  IncreaseClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.onIncreaseClicked();
  }
}
