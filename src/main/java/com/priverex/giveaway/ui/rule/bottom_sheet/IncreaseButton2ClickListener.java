package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onIncreaseClicked2 of the fragment; this listener is set on
 * number_selection_btn_2.
 */
final class IncreaseButton2ClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  IncreaseButton2ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onIncreaseClicked2();
  }
}
